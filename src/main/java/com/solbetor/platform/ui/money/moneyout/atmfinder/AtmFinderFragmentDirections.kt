/*
 * Describes the navigation action from the ATM finder to the help screen, carrying a HelpPageId.
 * The companion factory wraps the id in the data class, and when navigate is called the navigation
 * component reads the action id and the argument bundle. getArguments chooses Parcelable or
 * Serializable storage for the id at runtime.
 */
package com.solbetor.platform.ui.money.moneyout.atmfinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class AtmFinderFragmentDirections private constructor() {
    data class ActionAtmFinderFragmentToHelpFragment(
        val helpPageId: HelpPageId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_atmFinderFragment_to_helpFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, and a Java enum that is not Parcelable falls to the
            // Serializable branch, because every enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                result.putParcelable("helpPageId", this.helpPageId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                result.putSerializable("helpPageId", this.helpPageId as Serializable)
            } else {
                // Reached only if HelpPageId implements neither interface, so the failure shows up
                // when the arguments are built rather than earlier.
                throw UnsupportedOperationException(HelpPageId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAtmFinderFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
                ActionAtmFinderFragmentToHelpFragment(helpPageId)
    }
}
