/*
 * Two navigation actions from the sub-account info screen, one to the username screen and one to
 * the dashboard. Each is an ActionOnlyNavDirections with only an action id.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class CreateSubAccountInfoFragmentDirections private constructor() {
  companion object {
    fun actionCreateSubAccountInfoFragmentToCreateSubAccountUsernameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createSubAccountInfoFragment_to_createSubAccountUsernameFragment)

    fun actionCreateSubAccountInfoFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createSubAccountInfoFragment_to_DashboardFragment)
  }
}
