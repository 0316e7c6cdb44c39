/*
 * Builds the two navigation actions that leave the phone number screen. Each one wraps an action
 * id in ActionOnlyNavDirections with no arguments. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class CreateSubAccountPhoneNumberFragmentDirections private constructor() {
  companion object {
    fun actionCreateSubAccountPhoneNumberFragmentToCreateSubAccountReviewDetailsFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_createSubAccountPhoneNumberFragment_to_createSubAccountReviewDetailsFragment)

    fun actionCreateSubAccountPhoneNumberFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createSubAccountPhoneNumberFragment_to_DashboardFragment)
  }
}
