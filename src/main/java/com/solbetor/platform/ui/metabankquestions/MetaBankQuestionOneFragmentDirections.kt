/*
 * Holds the navigation actions available from the first question screen. One action carries the
 * chosen occupation code to question two, and another navigates to login with no arguments.
 */
package com.solbetor.platform.ui.metabankquestions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class MetaBankQuestionOneFragmentDirections private constructor() {
  data class ActionMetaBankQuestionOneFragmentToMetaBankQuestionTwoFragment(
    public val occupationCode: String
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_metaBankQuestionOneFragment_to_metaBankQuestionTwoFragment

      /**
       * A new Bundle is built on each call, with occupationCode stored under the key
       * "occupationCode".
       */
      public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("occupationCode", this.occupationCode)
        return result
      }
  }

  companion object {
    public fun actionMetaBankQuestionOneFragmentToMetaBankQuestionTwoFragment(occupationCode:
        String): NavDirections =
        ActionMetaBankQuestionOneFragmentToMetaBankQuestionTwoFragment(occupationCode)

    /**
     * Only the action id is carried, so the destination receives no arguments.
     */
    public fun actionOnboardingFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_loginFragment)
  }
}
