/*
 * Holds the single required zipCode navigation argument and converts it to and from a Bundle under
 * the "zipCode" key, so the output of toBundle can be read back by fromBundle.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchAddressFragmentArgs(
    val zipCode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("zipCode", this.zipCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchAddressFragmentArgs {
            // Makes the bundle unparcel its values with this class's loader.
            bundle.classLoader = SearchAddressFragmentArgs::class.java.classLoader
            val __zipCode : String?
            if (bundle.containsKey("zipCode")) {
                __zipCode = bundle.getString("zipCode")
                if (__zipCode == null) {
                    throw IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue")
            }
            return SearchAddressFragmentArgs(__zipCode)
        }
    }
}
