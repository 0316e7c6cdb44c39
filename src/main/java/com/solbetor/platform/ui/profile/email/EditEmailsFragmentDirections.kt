/*
 * Builds the navigation actions that leave the edit-emails screen: a plain action to the profile
 * screen, and one to the verify-email screen that carries two arguments. The companion factories
 * return these as NavDirections for navigation calls.
 */
package com.solbetor.platform.ui.profile.email

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

/**
 * The private constructor means the class only groups the companion factories and the nested
 * action type.
 */
class EditEmailsFragmentDirections private constructor() {
    data class ActionEditEmailsFragmentToVerifyEmailFragment(
        val isFromProfile: Boolean = false,
        val newEmail: String = ""
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_EditEmailsFragment_to_VerifyEmailFragment

            /**
             * Keys must match the argument names the destination reads, and both values are always
             * written, so the defaults arrive as false and "".
             */
            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isFromProfile", this.isFromProfile)
                result.putString("newEmail", this.newEmail)
                return result
            }
    }

    companion object {
        fun actionEditEmailsFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_EditEmailsFragment_to_ProfileFragment)

        fun actionEditEmailsFragmentToVerifyEmailFragment(
            isFromProfile: Boolean = false,
            newEmail: String = ""
        ): NavDirections =
            ActionEditEmailsFragmentToVerifyEmailFragment(isFromProfile, newEmail)
    }
}
