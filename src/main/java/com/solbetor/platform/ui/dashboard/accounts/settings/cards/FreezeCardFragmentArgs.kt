/*
 * Moves the single required account argument to and from a Bundle under the key "account".
 * toBundle chooses putParcelable or putSerializable by checking at runtime which interface Account
 * implements, and fromBundle reverses this. Both throw UnsupportedOperationException when Account
 * implements neither interface. fromBundle throws IllegalArgumentException when the key is missing
 * or holds null.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.solbetor.platform.models.network.response.Account

import java.io.Serializable

data class FreezeCardFragmentArgs(
    val account: Account
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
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
        fun fromBundle(bundle: Bundle): FreezeCardFragmentArgs {
            // Lets the bundle find the app's Account class when unmarshalling parcelled data.
            bundle.setClassLoader(FreezeCardFragmentArgs::class.java.classLoader)
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                        Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    // Read as nullable so a stored null can be rejected below rather than failing
                    // the cast.
                    __account = bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null gets its own message, distinct from the missing-key
                // case.
                if (__account == null) {
                    throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            return FreezeCardFragmentArgs(__account)
        }
    }
}
