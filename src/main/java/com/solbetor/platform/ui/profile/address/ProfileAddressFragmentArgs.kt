/*
 * Holds the address screen's two arguments, handleBack and an optional Account, and converts them
 * to and from a Bundle under the keys "handleBack" and "account". fromBundle fills a missing key
 * with the default, 0 or null. toBundle always writes handleBack, and writes account only when
 * Account is Parcelable or Serializable.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class ProfileAddressFragmentArgs(
  val handleBack: Int = 0,
  val account: Account? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("handleBack", this.handleBack)
    // Parcelable is checked first, so an Account implementing both is stored as Parcelable. A null
    // account is still written under the key.
    if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
      result.putParcelable("account", this.account as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
      result.putSerializable("account", this.account as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileAddressFragmentArgs {
      // Lets the Bundle find the Account class when it unparcels the stored value.
      bundle.setClassLoader(ProfileAddressFragmentArgs::class.java.classLoader)
      val `__handleBack`: Int
      if (bundle.containsKey("handleBack")) {
        `__handleBack` = bundle.getInt("handleBack")
      } else {
        `__handleBack` = 0
      }
      val `__account`: Account?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
            Serializable::class.java.isAssignableFrom(Account::class.java)) {
          // A key that is present but holds null gives a null account, the same as a missing key.
          `__account` = bundle.get("account") as Account?
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `__account` = null
      }
      return ProfileAddressFragmentArgs(`__handleBack`, `__account`)
    }
  }
}
