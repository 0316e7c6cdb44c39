/*
 * Carries the single required accountId argument of CreateSubAccountSuccessFragment to and from a
 * Bundle. toBundle and fromBundle both use the key "accountId", so a round trip keeps the value.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateSubAccountSuccessFragmentArgs(
  val accountId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountId", this.accountId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateSubAccountSuccessFragmentArgs {
      // The Bundle uses this loader when it unparcels values.
      bundle.setClassLoader(CreateSubAccountSuccessFragmentArgs::class.java.classLoader)
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      return CreateSubAccountSuccessFragmentArgs(__accountId)
    }
  }
}
