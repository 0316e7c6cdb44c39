/*
 * Holds the account-locked screen's three navigation arguments and converts them to and from a
 * Bundle under the keys isSubAccount, errorTitle and errorMessage. toBundle writes all three;
 * fromBundle uses false or an empty string for a missing key.
 */
package com.solbetor.platform.ui.login.accountlocked

import android.os.Bundle

import androidx.navigation.NavArgs

data class AccountLockedFragmentArgs(
    val isSubAccount: Boolean = false,
    val errorTitle: String="",
    val errorMessage: String=""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSubAccount", this.isSubAccount)
        result.putString("errorTitle", this.errorTitle)
        result.putString("errorMessage", this.errorMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountLockedFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.setClassLoader(AccountLockedFragmentArgs::class.java.classLoader)
            val __isSubAccount : Boolean
            if (bundle.containsKey("isSubAccount")) {
                __isSubAccount = bundle.getBoolean("isSubAccount")
            } else {
               __isSubAccount = false
            }

            val __errorTitle : String
            if (bundle.containsKey("errorTitle")) {
                // A key that is present but holds null throws instead of defaulting, so an absent
                // key and an explicit null are handled differently.
                __errorTitle = bundle.getString("errorTitle") ?: throw IllegalArgumentException("Argument \"errorTitle\" is marked as non-null but was passed a null value.")
            } else {
                __errorTitle = ""
            }

            val __errorMessage : String
            if (bundle.containsKey("errorMessage")) {
                __errorMessage= bundle.getString("errorMessage") ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            } else {
                __errorMessage = ""
            }

            return AccountLockedFragmentArgs(__isSubAccount, __errorTitle, __errorMessage)
        }
    }
}
