/*
 * Supplies the navigation action from the account-closed screen to login as action-only
 * directions, so no arguments go with it.
 */
package com.solbetor.platform.ui.login.accountclosed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class AccountClosedFragmentDirections private constructor() {
    companion object {
        fun actionAccountClosedFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountClosedFragment_to_loginFragment)
    }

}
