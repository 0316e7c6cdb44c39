/*
 * Holds the two navigation actions out of the sub-account username screen: back to the dashboard,
 * or on to the phone-number step. Neither one carries arguments, so each is only an action id.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class CreateSubAccountUsernameFragmentDirections private constructor() {

    companion object {

        fun actionCreateSubAccountUsernameFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountUsernameFragment_to_DashboardFragment)

        fun actionCreateSubAccountUsernameFragmentToCreateSubAccountPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountUsernameFragment_to_createSubAccountPhoneNumberFragment)
    }
}
