/*
 * Carries the Account that the replace-card screen needs, converting it to and from a navigation
 * Bundle under the key "account". toBundle picks Parcelable or Serializable storage based on the
 * Account class. fromBundle reads the value back and requires it to be present and non-null.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class ReplaceCardFragmentArgs(
  val account: Account
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
      result.putParcelable("account", this.account as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
      result.putSerializable("account", this.account as Serializable)
    } else {
      throw UnsupportedOperationException(Account::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReplaceCardFragmentArgs {
      // The class loader is set so that an Account stored as a Parcelable can be rebuilt with the
      // app's classes.
      bundle.classLoader = ReplaceCardFragmentArgs::class.java.classLoader
      val __account : Account?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
            Serializable::class.java.isAssignableFrom(Account::class.java)) {
          // A stored value of another type would fail this cast with ClassCastException.
          __account = bundle.get("account") as Account?
        } else {
          throw UnsupportedOperationException(Account::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This covers a key that is present but mapped to null.
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle without the key is rejected, because "account" has no default value.
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      return ReplaceCardFragmentArgs(__account)
    }
  }
}
