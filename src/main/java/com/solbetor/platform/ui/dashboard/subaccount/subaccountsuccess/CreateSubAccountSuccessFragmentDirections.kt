/*
 * Defines the two navigation actions that leave the success screen. The private constructor means
 * callers use only the companion factories. The dashboard action is a bare action id with no
 * arguments. The web-view action bundles an event type and an optional Account.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

class CreateSubAccountSuccessFragmentDirections private constructor() {
  data class ActionCreateSubAccountSuccessFragmentToWebViewFragment(
    val WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
    val account: Account? = null
  ) : NavDirections {
    /**
     * The navigation graph resolves this id to the web-view destination.
     */
    override fun getActionId(): Int = R.id.action_createSubAccountSuccessFragment_to_webViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // This is a runtime check on the type. Parcelable takes priority when WebViewEventType
        // implements both interfaces, and if it implements neither, no "WebNavigation" key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putParcelable("WebNavigation", this.WebNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewEventType::class.java)) {
          result.putSerializable("WebNavigation", this.WebNavigation as Serializable)
        }
        // The same rule applies to Account. A null account is still stored under "account" as
        // null, provided Account is Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionCreateSubAccountSuccessFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createSubAccountSuccessFragment_to_DashboardFragment)

    /**
     * The defaults mean a call with only an event type sends a null account, and a call with no
     * arguments sends GOTO_ACCOUNT.
     */
    fun actionCreateSubAccountSuccessFragmentToWebViewFragment(
      WebNavigation: WebViewEventType = WebViewEventType.GOTO_ACCOUNT,
      account: Account? = null
    ): NavDirections =
        ActionCreateSubAccountSuccessFragmentToWebViewFragment(WebNavigation, account)
  }
}
