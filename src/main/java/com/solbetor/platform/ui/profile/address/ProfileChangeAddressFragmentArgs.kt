/*
 * Holds the navigation arguments for the change-address screen and converts them to and from a
 * Bundle under the keys "zipCode" and "handleBack". toBundle and fromBundle must use the same
 * keys. fromBundle rejects a missing or null zipCode and falls back to 0 for handleBack.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileChangeAddressFragmentArgs(
    val zipCode: String,
    val handleBack: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("zipCode", this.zipCode)
        result.putInt("handleBack", this.handleBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileChangeAddressFragmentArgs {
            bundle.setClassLoader(ProfileChangeAddressFragmentArgs::class.java.classLoader)
            val __zipCode : String?
            if (bundle.containsKey("zipCode")) {
                __zipCode = bundle.getString("zipCode")
                // getString also returns null when the key holds a non-String value, so that case
                // fails here too.
                if (__zipCode == null) {
                    throw IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue")
            }
            val __handleBack : Int
            if (bundle.containsKey("handleBack")) {
                __handleBack = bundle.getInt("handleBack")
            } else {
                // A bundle without this key yields 0, which matches the constructor default.
                __handleBack = 0
            }
            return ProfileChangeAddressFragmentArgs(__zipCode, __handleBack)
        }
    }
}
