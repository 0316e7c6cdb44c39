/*
 * Builds the navigation requests that leave the account detail screen, each pairing an action id
 * from R with a Bundle that getArguments creates when it is asked for. The companion functions are
 * the entry points and repeat the defaults of the data classes. The two destinations that take no
 * arguments use ActionOnlyNavDirections. The bundle keys written here must match the keys the
 * destination screens read.
 */
package com.solbetor.platform.ui.dashboard.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class AccountsDetailFragmentDirections private constructor() {
    /**
     * With no arguments, this opens the web view with GOTO_ACCOUNT and no account.
     */
    data class ActionAccountDetailFragmentToWebViewFragment(
        val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
        val account: Account? = null
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_accountDetailFragment_to_webViewFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // WebViewEventType goes in as Parcelable if possible, otherwise as Serializable.
                // There is no else branch here, so a type that is neither leaves the
                // "WebNavigation" key out rather than throwing.
                if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    // The nullable cast lets a null account be stored, so the destination finds
                    // the "account" key present but mapped to null.
                    result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable?)
                }
                return result
            }
    }

    /**
     * The defaults show the okay button and pass the type string "MoneyOutFragment".
     */
    data class ActionAccountDetailFragmentToMoneyHelpFragment(
        val isOkayButtonVisible: Boolean = true,
        val type: String = "MoneyOutFragment"
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_accountDetailFragment_to_MoneyHelpFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
                result.putString("type", this.type)
                return result
            }
    }

    /**
     * The account is required. getArguments throws UnsupportedOperationException if Account is
     * neither Parcelable nor Serializable, unlike the optional account in the web view action.
     */
    data class ActionAccountDetailsFragmentToAccountSettingsFragment(
        val account: Account,
        val isPrimaryAccount: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_accountDetailsFragment_to_accountSettingsFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable)
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum.")
                }
                // Always written, so the destination gets false when the caller did not mark the
                // account as primary.
                result.putBoolean("isPrimaryAccount", this.isPrimaryAccount)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface rather than the concrete class. With
     * defaults, for example, actionAccountDetailFragmentToMoneyHelpFragment() yields a bundle with
     * isOkayButtonVisible true and type "MoneyOutFragment".
     */
    companion object {
        fun actionAccountDetailFragmentToMoneyHelpFragment(
            isOkayButtonVisible: Boolean = true,
            type: String = "MoneyOutFragment"
        ): NavDirections =
                ActionAccountDetailFragmentToMoneyHelpFragment(isOkayButtonVisible, type)

        /**
         * Carries only the action id, so its argument bundle is empty.
         */
        fun actionAccountDetailFragmentToRequestMoneyListContactsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_accountDetailFragment_to_requestMoneyListContactsFragment)

        fun actionAccountDetailFragmentToSendMoneyListContactsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_accountDetailFragment_to_sendMoneyListContactsFragment)

        fun actionAccountDetailFragmentToWebViewFragment(
            WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
            account: Account? = null
        ): NavDirections = ActionAccountDetailFragmentToWebViewFragment(WebNavigation, account)

        fun actionAccountDetailsFragmentToAccountSettingsFragment(
            account: Account,
            isPrimaryAccount: Boolean = false
        ): NavDirections =
                ActionAccountDetailsFragmentToAccountSettingsFragment(account, isPrimaryAccount)
    }
}
