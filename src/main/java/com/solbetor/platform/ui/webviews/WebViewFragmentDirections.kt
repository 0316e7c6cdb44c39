/*
 * Builds the NavDirections the web-view screen uses to reach other destinations, each tied to an
 * action id from the generated R resources. Actions without arguments return
 * ActionOnlyNavDirections straight from companion factories. The two actions with arguments are
 * data classes whose getArguments packs their fields into a Bundle under fixed keys that the
 * destination must read by the same names. The outer class cannot be instantiated, so callers go
 * through the companion functions.
 */
package com.solbetor.platform.ui.webviews

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class WebViewFragmentDirections private constructor() {
    /**
     * The defaults match the companion factory's, so a call with no arguments yields
     * isOkayButtonVisible true and type "MoneyInFragment"; as a data class, instances with equal
     * fields compare equal.
     */
    data class ActionWebViewFragmentToMoneyHelpFragment(
        val isOkayButtonVisible: Boolean = true,
        val type: String = "MoneyInFragment"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_webViewFragment_to_moneyHelpFragment
	
            @Suppress("CHECKRESULT")
            override fun getArguments(): Bundle {
            val result = Bundle()
                // Both values are always written, so the receiving screen sees the defaults as
                // explicit entries rather than absent keys.
                result.putBoolean("isOkayButtonVisible", this.isOkayButtonVisible)
                result.putString("type", this.type)
            return result
            }
    }

    data class ActionWebViewFragmentToHelpFragment(
        val helpPageId: HelpPageId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_webViewFragment_to_helpFragment

            @Suppress("CHECKRESULT")
            override fun getArguments(): Bundle {
            val result = Bundle()
                // Unlike WebViewFragmentArgs.toBundle, an unsupported type throws here instead of
                // leaving the key out, so a HelpPageId that is neither Parcelable nor Serializable
                // fails once navigation asks for the arguments.
                if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putParcelable("helpPageId", this.helpPageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putSerializable("helpPageId", this.helpPageId as Serializable)
                } else {
                    throw UnsupportedOperationException(HelpPageId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
            }
    }

    companion object {
        /**
         * Action-only directions carry an empty argument bundle, so the destination receives
         * nothing from this call.
         */
        fun actionWebViewFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_dashboardFragment)

        fun actionWebViewFragmentToIngoPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_ingoPermissionsFragment)

        fun actionWebViewFragmentToLaunchIngoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_webViewFragment_to_launchIngoFragment)

        fun actionWebViewFragmentToSendMoneyListContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_sendMoneyListContactsFragment)

        fun actionWebViewFragmentToRequestMoneyListContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_requestMoneyListContactsFragment)

        fun actionWebViewFragmentToMoneyHelpFragment(
            isOkayButtonVisible: Boolean = true,
            type: String = "MoneyInFragment"
        ): NavDirections = ActionWebViewFragmentToMoneyHelpFragment(
                isOkayButtonVisible, type)

        /**
         * helpPageId has no default, so every caller must supply one.
         */
        fun actionWebViewFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionWebViewFragmentToHelpFragment(helpPageId)
    }
}
