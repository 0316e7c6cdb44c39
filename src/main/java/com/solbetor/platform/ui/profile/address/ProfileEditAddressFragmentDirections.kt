/*
 * Builds the navigation action from the edit-address screen to the change-address screen, carrying
 * zipCode and handleBack. The private constructor leaves the companion factory as the only way in.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class ProfileEditAddressFragmentDirections private constructor() {
    data class ActionProfileEditAddressFragmentToProfileChangeAddressFragment(
        val zipCode: String,
        val handleBack: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_profileEditAddressFragment_to_profileChangeAddressFragment

        /**
         * Puts both values under keys named like the properties, which the destination reads back
         * by those names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("zipCode", this.zipCode)
            result.putInt("handleBack", this.handleBack)
            return result
        }
    }

    companion object {
        /**
         * When handleBack is omitted, it defaults to 0.
         */
        fun actionProfileEditAddressFragmentToProfileChangeAddressFragment(zipCode: String,
            handleBack: Int = 0):
                NavDirections =
                ActionProfileEditAddressFragmentToProfileChangeAddressFragment(zipCode,handleBack)
    }
}
