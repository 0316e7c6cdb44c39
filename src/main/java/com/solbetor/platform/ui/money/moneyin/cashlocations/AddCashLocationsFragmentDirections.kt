/*
 * Builds the navigation action from the add-cash-locations screen to the help screen. The
 * companion factory returns a NavDirections whose action id picks the destination and whose bundle
 * carries the HelpPageId under the key "helpPageId".
 */
package com.solbetor.platform.ui.money.moneyin.cashlocations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.HelpPageId
import java.io.Serializable

class AddCashLocationsFragmentDirections private constructor() {
  data class ActionAddCashLocationsFragmentToHelpFragment(
      public val helpPageId: HelpPageId
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_addCashLocationsFragment_to_helpFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs at runtime. Parcelable is tried first, then Serializable, and a type that
      // is neither makes getArguments throw, so navigation fails instead of sending no argument.
      if (Parcelable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putParcelable("helpPageId", this.helpPageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HelpPageId::class.java)) {
        result.putSerializable("helpPageId", this.helpPageId as Serializable)
      } else {
        throw UnsupportedOperationException(HelpPageId::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionAddCashLocationsFragmentToHelpFragment(helpPageId: HelpPageId): NavDirections =
        ActionAddCashLocationsFragmentToHelpFragment(helpPageId)
  }
}
