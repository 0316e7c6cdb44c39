/*
 * Supplies the navigation commands that leave the sub-account review screen, for use with the
 * Android Navigation component. The private constructor blocks instances, so callers go through
 * the companion factories. Five of the factories wrap a bare action id in ActionOnlyNavDirections,
 * with no arguments. The success route instead returns a data class that carries the new account
 * id in its argument Bundle. Every action id comes from the generated R class, so each one must
 * exist in the navigation graph resource.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class CreateSubAccountReviewDetailsFragmentDirections private constructor() {

    /**
     * Equality and hashCode come from accountId alone, so two directions with the same id compare
     * equal.
     */
    data class ActionCreateSubAccountReviewDetailsFragmentToCreateSubAccountSuccessFragment(
        public val accountId: String
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_createSubAccountReviewDetailsFragment_to_createSubAccountSuccessFragment

            /**
             * Builds a new Bundle on each call, so callers cannot change the stored id through it.
             * The "accountId" key is the contract with the destination, which must read the same
             * key.
             */
            public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("accountId", this.accountId)
                return result
            }
    }

    companion object {

        fun actionCreateSubAccountReviewDetailsFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountReviewDetailsFragment_to_DashboardFragment)

        fun actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountReviewDetailsFragment_to_createSubAccountInfoFragment)

        fun actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountReviewDetailsFragment_to_createSubAccountFragment)

        /**
         * This is the only factory here that takes an argument; the others navigate with the
         * action id alone.
         */
        fun actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountSuccessFragment(accountId: String): NavDirections =
            ActionCreateSubAccountReviewDetailsFragmentToCreateSubAccountSuccessFragment(
                accountId
            )

        fun actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountReviewDetailsFragment_to_createSubAccountPhoneNumberFragment)

        fun actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountUsernameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createSubAccountReviewDetailsFragment_to_createSubAccountUsernameFragment)
    }
}
