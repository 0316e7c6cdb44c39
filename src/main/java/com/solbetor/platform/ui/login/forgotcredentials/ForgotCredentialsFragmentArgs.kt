/*
 * Carries the single actionName argument for the forgot-credentials screen, converting between
 * this data class and an Android Bundle under the key "actionName". toBundle and fromBundle use
 * the same key, so a value written by one is read back unchanged by the other.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ForgotCredentialsFragmentArgs(
  val actionName: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("actionName", this.actionName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotCredentialsFragmentArgs {
      bundle.setClassLoader(ForgotCredentialsFragmentArgs::class.java.classLoader)
      var __actionName : String?
      if (bundle.containsKey("actionName")) {
        __actionName = bundle.getString("actionName")
        // A missing key falls back to the empty default, but a key that is present with a null
        // value is rejected.
        if (__actionName == null) {
          throw IllegalArgumentException("Argument \"actionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __actionName = ""
      }
      return ForgotCredentialsFragmentArgs(__actionName)
    }
  }
}
