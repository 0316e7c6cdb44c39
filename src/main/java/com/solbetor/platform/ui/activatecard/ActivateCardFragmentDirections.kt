/*
 * Builds the argument-free navigation actions that leave the card activation screen, one to its
 * success screen and one to the dashboard; the private constructor leaves the companion functions
 * as the only entry point.
 */
package com.solbetor.platform.ui.activatecard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class ActivateCardFragmentDirections private constructor() {
    companion object {
        fun actionActivateCardFragmentToActivateCardSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activateCardFragment_to_activateCardSuccessFragment)

        fun actionActivateCardFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_activateCardFragment_to_dashboardFragment)
    }
}
