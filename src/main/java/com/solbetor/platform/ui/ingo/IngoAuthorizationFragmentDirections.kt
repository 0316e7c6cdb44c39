/*
 * Builds the navigation actions that leave the Ingo authorization screen: one with no arguments to
 * the permissions screen, and one to the help screen that carries a HelpPageId. Callers use the
 * companion factory functions. For the help action, the nested data class supplies the action id
 * and packs helpPageId into a Bundle when the navigation component asks for its arguments.
 */
package com.solbetor.platform.ui.ingo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class IngoAuthorizationFragmentDirections private constructor() {
    data class ActionLaunchIngoFragmentToHelpFragment(
        val helpPageId: HelpPageId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_launchIngoFragment_to_helpFragment
        
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is made on the HelpPageId class, not on the value, so the branch taken
                // is the same for every call. Parcelable wins when the type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putParcelable("helpPageId", this.helpPageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
                    result.putSerializable("helpPageId", this.helpPageId as
                            Serializable)
                } else {
                    // This is raised when getArguments is called, not when the directions object
                    // is created.
                    throw UnsupportedOperationException(HelpPageId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionLaunchIngoFragmentToIngoPermissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchIngoFragment_to_ingoPermissionsFragment)

        fun actionLaunchIngoFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
            ActionLaunchIngoFragmentToHelpFragment(helpPageId)
    }
}
