/*
 * Provides the two navigation actions that leave the success screen. One is a plain action to
 * money-in with no arguments. The other goes to the web view and carries an event type and an
 * optional account. popBack chooses between them, and the NavController reads the action id and
 * the arguments bundle from the returned object.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class RequestMoneySuccessConfirmationFragmentDirections private constructor() {

        companion object {
            /**
             * ActionOnlyNavDirections supplies only the action id and an empty arguments bundle.
             */
            fun actionRequestMoneySuccessConfirmationFragmentToMoneyInFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_requestMoneySuccessConfirmationFragment_to_MoneyInFragment)

            /**
             * With no arguments passed, this yields GOTO_ACCOUNT and a null account.
             */
            fun actionRequestMoneySuccessConfirmationFragmentToWebViewFragment(
                webNavigation:
                WebViewEventType =
                WebViewEventType.GOTO_ACCOUNT,
                account: Account? = null
            ): NavDirections =
                ActionRequestMoneySuccessConfirmationFragmentToWebViewFragment(
                    webNavigation, account
                )
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        data class ActionRequestMoneySuccessConfirmationFragmentToWebViewFragment(
            val WebNavigation: WebViewEventType =
                WebViewEventType.GOTO_ACCOUNT,
            val account: Account? = null
        ) : NavDirections {
            override fun getActionId(): Int = R.id.action_requestMoneySuccessConfirmationFragment_to_webViewFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // If WebViewEventType implements neither Parcelable nor Serializable, the event
                // type is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
                    result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
                }

                // The account follows the same rule under the key "account" as toBundle in the
                // args class, and a null account is stored as null.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable?)
                }
                return result
            }
        }
    }
