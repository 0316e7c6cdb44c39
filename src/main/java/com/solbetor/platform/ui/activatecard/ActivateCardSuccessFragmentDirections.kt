/*
 * Builds the single argument-free navigation action from the activation success screen to the
 * dashboard.
 */
package com.solbetor.platform.ui.activatecard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class ActivateCardSuccessFragmentDirections private constructor() {
    companion object {
        fun actionActivateCardSuccessFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activateCardSuccessFragment_to_dashboardFragment)
    }
}
