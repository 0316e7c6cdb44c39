/*
 * Carries actionName and an optional userName into the success screen. It converts to and from a
 * Bundle using the same keys that the login-to-success navigation action writes.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ForgotCredentialsSuccessFragmentArgs(
  val actionName: String = "",
  val userName: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("actionName", this.actionName)
    result.putString("userName", this.userName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotCredentialsSuccessFragmentArgs {
      bundle.setClassLoader(ForgotCredentialsSuccessFragmentArgs::class.java.classLoader)
      var __actionName : String?
      if (bundle.containsKey("actionName")) {
        __actionName = bundle.getString("actionName")
        // When actionName is present it must be non-null. When the key is absent, the empty
        // default is used, which the success screen treats as the password case.
        if (__actionName == null) {
          throw IllegalArgumentException("Argument \"actionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __actionName = ""
      }
      var __userName : String?
      if (bundle.containsKey("userName")) {
        __userName = bundle.getString("userName")
      } else {
        __userName = null
      }
      return ForgotCredentialsSuccessFragmentArgs(__actionName, __userName)
    }
  }
}
