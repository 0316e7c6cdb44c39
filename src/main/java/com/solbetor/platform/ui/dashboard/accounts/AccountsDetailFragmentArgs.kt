/*
 * Moves the two arguments of the account detail screen, an account id and an Account, between a
 * typed object and a Bundle. toBundle writes them under the keys "accountId" and "account", and
 * fromBundle reads the same keys back, so both methods must keep the same key strings. Account is
 * stored as Parcelable when its class implements Parcelable, and as Serializable otherwise. If it
 * implements neither, both directions throw UnsupportedOperationException.
 */
package com.solbetor.platform.ui.dashboard.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.Account
import java.io.Serializable

data class AccountsDetailFragmentArgs(
    val accountId: String,
    val account: Account
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        // Parcelable is checked first, so an Account class that implements both interfaces is
        // always written as Parcelable.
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
        fun fromBundle(bundle: Bundle): AccountsDetailFragmentArgs {
            // Points the bundle at this class's loader so the stored Account object can be
            // resolved when it is read back.
            bundle.classLoader = AccountsDetailFragmentArgs::class.java.classLoader
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val __account : Account?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) ||
                    Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    // get returns whichever Parcelable or Serializable form toBundle stored. The
                    // nullable cast lets a stored null reach the check below instead of failing on
                    // the cast.
                    __account = bundle.get("account") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name
                            + " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
                if (__account == null) {
                    throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null" +
                            " value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return AccountsDetailFragmentArgs(__accountId, __account)
        }
    }
}
