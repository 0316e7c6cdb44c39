/*
 * Holds the two navigation arguments of the email verification screen and converts them to and
 * from a Bundle under the keys "isFromProfile" and "newEmail". Passing an instance through
 * toBundle and then fromBundle gives back an equal instance.
 */
package com.solbetor.platform.ui.email.verify

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VerifyEmailFragmentArgs(
  val isFromProfile: Boolean = false,
  val newEmail: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isFromProfile", this.isFromProfile)
    __outBundle.putString("newEmail", this.newEmail)
    return __outBundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): VerifyEmailFragmentArgs {
      // The class loader is set before any value is read.
      __bundle.setClassLoader(VerifyEmailFragmentArgs::class.java.classLoader)
      val __isFromProfile : Boolean
      if (__bundle.containsKey("isFromProfile")) {
        __isFromProfile = __bundle.getBoolean("isFromProfile")
      } else {
        __isFromProfile = false
      }
      // A missing key falls back to the empty default. A key that is present but holds null is
      // rejected, so newEmail is never null.
      val __newEmail : String?
      if (__bundle.containsKey("newEmail")) {
        __newEmail = __bundle.getString("newEmail")
        if (__newEmail == null) {
          throw IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        __newEmail = ""
      }
      return VerifyEmailFragmentArgs(__isFromProfile, __newEmail)
    }
  }
}
