/*
 * Supplies the navigation action from the account-locked screen to login; ActionOnlyNavDirections
 * passes no arguments along.
 */
package com.solbetor.platform.ui.login.accountlocked

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solbetor.platform.R

class AccountLockedFragmentDirections private constructor() {
  companion object {
    fun actionAccountLockedFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountLockedFragment_to_loginFragment)
  }
}
