/*
 * Supplies the navigation action that leads from the EULA screen to the login screen.
 */
package com.solbetor.platform.ui.eula

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class EulaFragmentDirections private constructor() {
  companion object {
    fun actionEulaFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_eulaFragment_to_loginFragment)
  }
}
