/*
 * Builds the NavDirections for the three actions that leave the change-address screen. Only the
 * search-address action carries an argument: the zip code, put under the key "zipCode". The other
 * two actions carry just their action ID and an empty argument set.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

/**
 * The private constructor blocks instantiation, so callers use only the companion factory
 * functions.
 */
class ProfileChangeAddressFragmentDirections private constructor() {
    data class ActionProfileChangeAddressFragmentToSearchAddressFragment(
        val zipCode: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profileChangeAddressFragment_to_searchAddressFragment

        /**
         * Each call builds a new Bundle, so no state is shared between callers.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("zipCode", this.zipCode)
            return result
        }
    }

    companion object {
        fun actionProfileChangeAddressFragmentToSearchAddressFragment(zipCode: String): NavDirections
                = ActionProfileChangeAddressFragmentToSearchAddressFragment(zipCode)

        fun actionProfileChangeAddressFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileChangeAddressFragment_to_profileFragment)

        fun actionProfileChangeAddressFragmentToCreateSubAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileChangeAddressFragment_to_createSubAccountFragment)
    }
}
