/*
 * Carries the account settings screen's navigation arguments in a Bundle and back. toBundle writes
 * the account under the key "account" and the flag under "isPrimaryAccount", and fromBundle reads
 * the same keys. The account is required, while the flag defaults to false.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class AccountSettingsFragmentArgs(
  val account: Account,
  val isPrimaryAccount: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is always stored
    // as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
      result.putParcelable("account", this.account as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
      result.putSerializable("account", this.account as Serializable)
    } else {
      throw UnsupportedOperationException(Account::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isPrimaryAccount", this.isPrimaryAccount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountSettingsFragmentArgs {
      // Sets the class loader so a Parcelable Account can be unmarshalled from the bundle.
      bundle.setClassLoader(AccountSettingsFragmentArgs::class.java.classLoader)
      val __account : Account?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
            Serializable::class.java.isAssignableFrom(Account::class.java)) {
          // Either storage form is read back with the generic get and then cast to Account.
          __account = bundle.get("account") as Account?
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, the same as a missing key.
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      val __isPrimaryAccount : Boolean
      // A bundle that holds only "account" yields isPrimaryAccount false, which matches the
      // constructor default.
      if (bundle.containsKey("isPrimaryAccount")) {
        __isPrimaryAccount = bundle.getBoolean("isPrimaryAccount")
      } else {
        __isPrimaryAccount = false
      }
      return AccountSettingsFragmentArgs(__account, __isPrimaryAccount)
    }
  }
}
