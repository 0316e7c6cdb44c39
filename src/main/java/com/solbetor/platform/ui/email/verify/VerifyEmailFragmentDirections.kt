/*
 * Exposes one navigation action, from the verification screen to the login screen, carrying no
 * arguments.
 */
package com.solbetor.platform.ui.email.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class VerifyEmailFragmentDirections private constructor() {
  companion object {
    fun actionVerifyEmailFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyEmailFragment_to_loginFragment)
  }
}
