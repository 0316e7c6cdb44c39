/*
 * Builds navigation actions away from the send-money success confirmation screen. One action goes
 * to the money-out screen and carries no arguments. The other goes to the web view and packs a
 * WebViewEventType and an optional Account into a Bundle.
 */
package com.solbetor.platform.ui.money.moneyout.successconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class SendMoneySuccessConfirmationFragmentDirections private constructor() {
  data class ActionSendMoneySuccessConfirmationFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sendMoneySuccessConfirmationFragment_to_webViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The Bundle method is chosen by checking the type at runtime, so one of putParcelable and
        // putSerializable is used. If WebViewEventType is neither Parcelable nor Serializable, the
        // key is left out of the Bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          // A null account is still written under the key, so the receiving screen reads null
          // instead of finding no entry.
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionSendMoneySuccessConfirmationFragmentToMoneyOutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sendMoneySuccessConfirmationFragment_to_MoneyOutFragment)

    /**
     * Called with no arguments, this opens the web view with GOTO_ACCOUNT and no account.
     */
    fun actionSendMoneySuccessConfirmationFragmentToWebViewFragment(
      WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
      account: Account? = null,
    ): NavDirections =
        ActionSendMoneySuccessConfirmationFragmentToWebViewFragment(WebNavigation, account)
  }
}
