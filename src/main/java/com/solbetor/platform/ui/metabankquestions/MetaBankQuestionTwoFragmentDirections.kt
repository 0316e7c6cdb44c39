/*
 * Offers one navigation action from this question screen, to the dashboard. The action carries no
 * arguments, and callers reach it only through the companion object.
 */
package com.solbetor.platform.ui.metabankquestions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solbetor.platform.R

class MetaBankQuestionTwoFragmentDirections private constructor() {
    companion object {
        fun actionMetaBankQuestionTwoFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_metaBankQuestionTwoFragment_to_dashboardFragment)
    }
}
