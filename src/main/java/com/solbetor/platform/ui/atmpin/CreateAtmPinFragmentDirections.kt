/*
 * Supplies the two argument-free navigation actions out of the create-PIN screen, one to email
 * verification and one to the dashboard.
 */
package com.solbetor.platform.ui.atmpin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class CreateAtmPinFragmentDirections private constructor() {
  public companion object {
    public fun actionCreateAtmPinFragmentToVerifyEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAtmPinFragment_to_verifyEmailFragment)

    public fun actionCreateAtmPinFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAtmPinFragment_to_dashboardFragment)
  }
}
