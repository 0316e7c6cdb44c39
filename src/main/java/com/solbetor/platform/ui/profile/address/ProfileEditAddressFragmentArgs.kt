/*
 * Holds the handleBack navigation argument and converts it to and from a Bundle under the key
 * "handleBack".
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileEditAddressFragmentArgs(
    val handleBack: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("handleBack", this.handleBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditAddressFragmentArgs {
            bundle.setClassLoader(ProfileEditAddressFragmentArgs::class.java.classLoader)
            val __handleBack : Int
            // A missing key gives 0, the same as the constructor default, so an empty Bundle
            // yields handleBack = 0.
            if (bundle.containsKey("handleBack")) {
                __handleBack = bundle.getInt("handleBack")
            } else {
                __handleBack = 0
            }
            return ProfileEditAddressFragmentArgs(__handleBack)
        }
    }
}
