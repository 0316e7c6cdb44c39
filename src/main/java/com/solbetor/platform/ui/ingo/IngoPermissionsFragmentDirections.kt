/*
 * Builds the navigation action from the permissions screen to the help screen, carrying a
 * HelpPageId. The companion factory wraps the page id in the data class, and the nav controller
 * reads its action id and argument bundle.
 */
package com.solbetor.platform.ui.ingo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

/**
 * The private constructor leaves the class usable only as a namespace for its nested action and
 * factory.
 */
class IngoPermissionsFragmentDirections private constructor() {
  data class ActionIngoPermissionsFragmentToHelpFragment(
    val helpPageId: HelpPageId
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ingoPermissionsFragment_to_helpFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored as
      // Parcelable. An enum, being Serializable, takes the second branch. The key must match the
      // destination's argument name.
      if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putParcelable("helpPageId", this.helpPageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putSerializable("helpPageId", this.helpPageId as Serializable)
      } else {
        // Thrown when getArguments runs during navigation, not when the action is created.
        throw UnsupportedOperationException(HelpPageId::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionIngoPermissionsFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionIngoPermissionsFragmentToHelpFragment(helpPageId)
  }
}
