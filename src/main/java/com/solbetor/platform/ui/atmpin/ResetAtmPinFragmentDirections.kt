/*
 * Builds the navigation actions that leave the reset ATM PIN screen. One goes to the change ATM
 * PIN screen with no arguments. The other goes to the error screen and carries an ERROR_TYPE in
 * its argument bundle. Callers get both through the companion factory methods.
 */
package com.solbetor.platform.ui.atmpin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

class ResetAtmPinFragmentDirections private constructor() {

    data class ActionResetAtmPinFragmentToErrorFragment(
        val errorType: ERROR_TYPE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_resetAtmPinFragment_to_errorFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The check is made on the class, not the value, so every errorType takes the same
            // branch. Parcelable is tried first, then Serializable, both under the key errorType.
            if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                putParcelable("errorType", this@ActionResetAtmPinFragmentToErrorFragment.errorType
                        as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                putSerializable("errorType", this@ActionResetAtmPinFragmentToErrorFragment.errorType
                        as Serializable)
            } else {
                // Reached only when ERROR_TYPE implements neither interface, so building the
                // bundle fails when getArguments is called.
                throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionResetAtmPinFragmentToChangeAtmPinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_resetAtmPinFragment_to_changeAtmPinFragment)

        fun actionResetAtmPinFragmentToErrorFragment(errorType: ERROR_TYPE):
                NavDirections = ActionResetAtmPinFragmentToErrorFragment(errorType)
    }
}
