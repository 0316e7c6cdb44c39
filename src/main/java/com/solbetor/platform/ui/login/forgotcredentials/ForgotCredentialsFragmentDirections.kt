/*
 * Describes the navigation from the login screen to the forgot-credentials success screen by
 * pairing a fixed action id with a Bundle that holds actionName and userName.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class ForgotCredentialsFragmentDirections private constructor() {
  data class ActionLoginFragmentToForgotCredentialsSuccessFragment(
    val actionName: String = "",
    val userName: String? = null
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys match the ones read by ForgotCredentialsSuccessFragmentArgs.fromBundle. A null
      // userName is stored as a present key with a null value, which the reader accepts.
      result.putString("actionName", this.actionName)
      result.putString("userName", this.userName)
      return result
    }

    override fun getActionId(): Int = R.id.action_loginFragment_to_forgotCredentialsSuccessFragment
  }

  companion object {
    /**
     * This factory has the same defaults as the data class and returns the NavDirections type.
     */
    fun actionLoginFragmentToForgotCredentialsSuccessFragment(
      actionName: String = "",
      userName: String? = null
    ): NavDirections = ActionLoginFragmentToForgotCredentialsSuccessFragment(actionName, userName)
  }
}
