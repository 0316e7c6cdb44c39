/*
 * Describes each navigation action that leaves the send-money contact list screen as a
 * NavDirections value that a navigation controller can run. Each nested data class holds that
 * action's arguments. Its getActionId returns the action resource id, and its getArguments packs
 * the arguments into a Bundle under fixed string keys. The receiving screen reads its arguments
 * back under those same keys, so renaming a key breaks the hand-off. Callers build directions
 * through the companion functions, which return the general NavDirections type.
 */
package com.solbetor.platform.ui.money.moneyout.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.money.moneyin.contacts.ContactType
import java.io.Serializable

/**
 * The private constructor stops the outer class from being created, so it only groups the nested
 * direction types and the companion functions.
 */
class SendMoneyListContactsFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with equal contact and contactType compare equal and
     * share a hash code.
     */
    data class ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment(
        val contact: Contact? = null,
        val contactType: ContactType = ContactType.NEW_CONTACT
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_sendMoneyListContactsFragment_to_sendMoneyAddContactFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
            // The type checks run by reflection on every call, Parcelable first, so a type that
            // implements both is stored as Parcelable. If neither branch matches, no "contact" key
            // is written, and a null contact still writes the key with a null value.
            when {
                Parcelable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putParcelable("contact", this@ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment.contact)
                }
                Serializable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putSerializable("contact", this@ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment.contact as Serializable?)
                }
            }
            when {
                // contactType is non-null, so the cast is never applied to null; when the caller
                // omits it, NEW_CONTACT is sent.
                Parcelable::class.java.isAssignableFrom(ContactType::class.java) -> {
                    putParcelable("contactType", this@ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment.contactType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ContactType::class.java) -> {
                    putSerializable("contactType", this@ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment.contactType as Serializable)
                }
            }
        }
    }

    /**
     * Sends only the contact to the edit screen, using the same key and the same
     * Parcelable-then-Serializable rule as the add-contact direction.
     */
    data class ActionSendMoneyListContactsFragmentToSendMoneyEditContactFragment(
        val contact: Contact? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_sendMoneyListContactsFragment_to_sendMoneyEditContactFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putParcelable("contact", this@ActionSendMoneyListContactsFragmentToSendMoneyEditContactFragment.contact)
                }
                Serializable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putSerializable("contact", this@ActionSendMoneyListContactsFragmentToSendMoneyEditContactFragment.contact as Serializable?)
                }
            }
        }
    }

    /**
     * Unlike the other directions, contact is required here and has no default.
     */
    data class ActionSendMoneyListContactsFragmentToAddAmountFragment(
        val contact: Contact,
        val account: Account? = null,
        val destination: String = "MoneyOutFragment"
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_sendMoneyListContactsFragment_to_addAmountFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
            // contact is non-null, so a Contact type that is neither Parcelable nor Serializable
            // makes getArguments throw UnsupportedOperationException instead of leaving the key
            // out.
            when {
                Parcelable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putParcelable("contact", this@ActionSendMoneyListContactsFragmentToAddAmountFragment.contact as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Contact::class.java) -> {
                    putSerializable("contact", this@ActionSendMoneyListContactsFragmentToAddAmountFragment.contact as Serializable)
                }
                else -> throw UnsupportedOperationException(Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // account stays optional; with no else branch, an Account type matching neither
                // interface leaves the "account" key absent.
                Parcelable::class.java.isAssignableFrom(Account::class.java) -> {
                    putParcelable("account", this@ActionSendMoneyListContactsFragmentToAddAmountFragment.account)
                }
                Serializable::class.java.isAssignableFrom(Account::class.java) -> {
                    putSerializable("account", this@ActionSendMoneyListContactsFragmentToAddAmountFragment.account as Serializable?)
                }
            }
            // destination is always written, defaulting to "MoneyOutFragment" unless the caller
            // passes another screen name.
            putString("destination", this@ActionSendMoneyListContactsFragmentToAddAmountFragment.destination)
        }
    }

    /**
     * The property and its bundle key keep the capitalised name WebNavigation; the receiver must
     * look it up with exactly that spelling.
     */
    data class ActionSendMoneyListContactsFragmentToWebViewFragment(
        val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
        val account: Account? = null
    ) : NavDirections {
        override fun getActionId(): Int
                = R.id.action_sendMoneyListContactsFragment_to_webViewFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
            // Same order as the other directions: the Parcelable check wins over the Serializable
            // one, and the non-null default GOTO_ACCOUNT is cast directly.
            when {
                Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java) -> {
                    putParcelable("WebNavigation", this@ActionSendMoneyListContactsFragmentToWebViewFragment.WebNavigation as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(WebViewEventType::class.java) -> {
                    putSerializable("WebNavigation",
                        this@ActionSendMoneyListContactsFragmentToWebViewFragment.WebNavigation as Serializable)
                }
            }

            when {
                Parcelable::class.java.isAssignableFrom(Account::class.java) -> {
                    putParcelable("account", this@ActionSendMoneyListContactsFragmentToWebViewFragment.account)
                }
                Serializable::class.java.isAssignableFrom(Account::class.java) -> {
                    putSerializable("account", this@ActionSendMoneyListContactsFragmentToWebViewFragment.account as Serializable?)
                }
            }
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, so this direction passes no
         * arguments.
         */
        fun actionSendMoneyListContactsFragmentToMoneyOutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sendMoneyListContactsFragment_to_MoneyOutFragment)

        /**
         * The default values mirror the data class defaults, so calling with no arguments yields a
         * null contact and NEW_CONTACT.
         */
        fun actionSendMoneyListContactsFragmentToSendMoneyAddContactFragment(
            contact: Contact? = null,
            contactType: ContactType = ContactType.NEW_CONTACT
        ): NavDirections =
                ActionSendMoneyListContactsFragmentToSendMoneyAddContactFragment(contact = contact, contactType = contactType)

        fun actionSendMoneyListContactsFragmentToSendMoneyEditContactFragment(
            contact: Contact? = null
        ): NavDirections =
                ActionSendMoneyListContactsFragmentToSendMoneyEditContactFragment(contact = contact)

        /**
         * For example, passing only a contact yields a bundle with that contact, "destination" set
         * to "MoneyOutFragment", and "account" set to null when Account matches either branch.
         */
        fun actionSendMoneyListContactsFragmentToAddAmountFragment(
            contact: Contact,
            account: Account? = null,
            destination: String = "MoneyOutFragment"
        ): NavDirections =
                ActionSendMoneyListContactsFragmentToAddAmountFragment(
                contact = contact,
                account = account,
                destination = destination)

        /**
         * Calling with no arguments opens the web view with GOTO_ACCOUNT and a null account.
         */
        fun actionSendMoneyListContactsFragmentToWebViewFragment(
            WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
            account: Account? = null
        ): NavDirections =
                ActionSendMoneyListContactsFragmentToWebViewFragment(WebNavigation = WebNavigation, account = account)
    }
}
