/*
 * Creates navigation actions leaving the manage-emails screen. Callers can only use the companion
 * factories, because the outer constructor is private. Each action pairs a fixed action id with a
 * Bundle of its arguments for navigation to read.
 */
package com.solbetor.platform.ui.profile.email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class ManageEmailsFragmentDirections private constructor() {
  data class ActionManageEmailsFragmentToEditEmailFragment(
    val email: String = ""
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_ManageEmailsFragment_to_EditEmailFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination must read the key "email" under the same name; the default "" is stored
        // when no email is given.
        result.putString("email", this@ActionManageEmailsFragmentToEditEmailFragment.email)
        return result
      }
  }

  data class ActionManageEmailsFragmentToVerifyEmailFragment(
    val isFromProfile: Boolean = false,
    val newEmail: String = ""
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_ManageEmailsFragment_to_VerifyEmailFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // Both keys are always written, even at their defaults false and "", so the destination
        // receives every argument.
        result.putBoolean("isFromProfile", this@ActionManageEmailsFragmentToVerifyEmailFragment.isFromProfile)
        result.putString("newEmail", this@ActionManageEmailsFragmentToVerifyEmailFragment.newEmail)
        return result
      }
  }

  companion object {
    public fun actionManageEmailsFragmentToEditEmailFragment(email: String = ""): NavDirections =
        ActionManageEmailsFragmentToEditEmailFragment(email)

    public fun actionManageEmailsFragmentToVerifyEmailFragment(isFromProfile: Boolean = false,
        newEmail: String = ""): NavDirections =
        ActionManageEmailsFragmentToVerifyEmailFragment(isFromProfile, newEmail)
  }
}
