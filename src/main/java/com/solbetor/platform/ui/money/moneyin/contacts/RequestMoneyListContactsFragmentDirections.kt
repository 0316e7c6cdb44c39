/*
 * Builds the navigation actions that lead away from the request-money contact list. Each action
 * pairs a fixed action id with a Bundle of arguments stored under string keys, which the
 * destination screens read back. The companion functions are the entry points, and each returns an
 * object whose getActionId and getArguments the navigation controller calls when the move happens.
 * Each argument is stored as Parcelable or as Serializable, depending on which interface its
 * declared type implements.
 */
package com.solbetor.platform.ui.money.moneyin.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

/**
 * The constructor is private, so callers never create this class and use only the nested types and
 * the companion functions.
 */
class RequestMoneyListContactsFragmentDirections private constructor() {
    /**
     * Only this action makes contact required; account defaults to null and destination to
     * "MoneyInFragment".
     */
    public data class ActionRequestMoneyListContactsFragmentToRequestMoneyFragment(
        public val contact: Contact,
        public val account: Account? = null,
        public val destination: String = "MoneyInFragment"
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.action_requestMoneyListContactsFragment_to_requestMoneyFragment

        @Suppress("CHECKRESULT")
        public override fun getArguments(): Bundle {
          val result = Bundle()
          // The test looks at the declared class, not at the value, so every call takes the same
          // branch, and Parcelable wins when a type implements both interfaces.
          if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable)
          } else {
            // Because contact is mandatory here, a Contact type that implements neither interface
            // makes building the arguments fail instead of quietly leaving the key out.
            throw UnsupportedOperationException(Contact::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            // The cast to the nullable type lets a null account be stored as a null entry under
            // "account", so the key is present even when no account was given.
            result.putParcelable("account", this.account as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
          }
          // The destination is written unconditionally, so the receiver sees "MoneyInFragment"
          // whenever the caller passed nothing.
          result.putString("destination", this.destination)
          return result
        }
    }

    /**
     * The capitalised property name is also the Bundle key written below, so renaming it changes
     * what the receiver must look up.
     */
    public data class ActionRequestMoneyListContactsFragmentToWebViewFragment(
        public val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
        public val account: Account? = null
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.action_requestMoneyListContactsFragment_to_webViewFragment

        @Suppress("CHECKRESULT")
        public override fun getArguments(): Bundle {
          val result = Bundle()
          // Unlike contact above, this value is never rejected: if WebViewEventType implements
          // neither interface, the key is simply left out of the Bundle.
          if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
            result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
            result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
          }
          if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.putParcelable("account", this.account as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("account", this.account as Serializable?)
          }
          return result
        }
    }

    /**
     * Both arguments are optional, so calling with none stores a null contact together with
     * ContactType.NEW_CONTACT.
     */
    public data class ActionRequestMoneyListContactsFragmentToRequestMoneyAddContactFragment(
        public val contact: Contact? = null,
        public val contactType: ContactType = ContactType.NEW_CONTACT
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.action_requestMoneyListContactsFragment_to_requestMoneyAddContactFragment

        @Suppress("CHECKRESULT")
        public override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            // A null contact goes in as a null entry, so the key is present either way, as long as
            // Contact implements one of the two interfaces.
            result.putParcelable("contact", this.contact as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
          }
          if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
            result.putParcelable("contactType", this.contactType as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
            result.putSerializable("contactType", this.contactType as Serializable)
          }
          return result
        }
    }

    /**
     * The contact is optional here as well, and it is stored under the same "contact" key that the
     * other actions use.
     */
    public data class ActionRequestMoneyListContactsFragmentToRequestMoneyEditContactFragment(
        public val contact: Contact? = null
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.action_requestMoneyListContactsFragment_to_requestMoneyEditContactFragment

        @Suppress("CHECKRESULT")
        public override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
          }
          return result
        }
    }

    /**
     * Each function passes its parameters straight to the matching data class and repeats that
     * class's defaults, so both must change together.
     */
    public companion object {
        /**
         * This action has no arguments, so ActionOnlyNavDirections supplies only the id and an
         * empty Bundle.
         */
        public fun actionRequestMoneyListContactsFragmentToMoneyInFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_requestMoneyListContactsFragment_to_MoneyInFragment)

        public fun
                actionRequestMoneyListContactsFragmentToRequestMoneyFragment(contact: Contact,
                account: Account? = null, destination: String = "MoneyInFragment"): NavDirections =
                ActionRequestMoneyListContactsFragmentToRequestMoneyFragment(contact, account,
                destination)

        public fun
                actionRequestMoneyListContactsFragmentToWebViewFragment(WebNavigation: WebViewEventType =
                WebViewEventType.GOTO_ACCOUNT, account: Account? = null): NavDirections =
                ActionRequestMoneyListContactsFragmentToWebViewFragment(WebNavigation, account)

        public fun
                actionRequestMoneyListContactsFragmentToRequestMoneyAddContactFragment(contact: Contact? =
                null, contactType: ContactType = ContactType.NEW_CONTACT): NavDirections =
                ActionRequestMoneyListContactsFragmentToRequestMoneyAddContactFragment(contact,
                contactType)

        public fun
                actionRequestMoneyListContactsFragmentToRequestMoneyEditContactFragment(contact: Contact?
                = null): NavDirections =
                ActionRequestMoneyListContactsFragmentToRequestMoneyEditContactFragment(contact)
    }
}
