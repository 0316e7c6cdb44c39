/*
 * Builds the navigation actions that leave the overdraft protection status screen: to help, to
 * money out, and back to overdraft protection. Only the help action carries an argument, a
 * HelpPageId put into a Bundle under "helpPageId". Callers go through the companion factories,
 * since the outer class cannot be instantiated.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class OverDraftProtectionStatusFragmentDirections private constructor() {

    data class ActionOverDraftProtectionStatusFragmentToHelpFragment(
        val helpPageId: HelpPageId,
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_overDraftProtectionStatusFragment_to_helpFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putParcelable("helpPageId", this.helpPageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putSerializable("helpPageId", this.helpPageId as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        HelpPageId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionOverDraftProtectionStatusFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
            ActionOverDraftProtectionStatusFragmentToHelpFragment(helpPageId)

        /**
         * ActionOnlyNavDirections carries only the action id and no arguments, so the destination
         * gets no Bundle values from this call.
         */
        fun actionOverDraftProtectionStatusFragmentToMoneyOutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_overDraftProtectionStatusFragment_to_MoneyOutFragment)

        fun actionOverDraftProtectionStatusFragmentToOverDraftProtectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_overDraftProtectionStatusFragment_to_overDraftProtectionFragment)
    }
}
