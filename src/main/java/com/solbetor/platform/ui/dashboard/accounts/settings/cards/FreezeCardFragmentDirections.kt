/*
 * Builds the navigation action from the freeze-card screen to the error screen, passing one
 * ERROR_TYPE value. The companion factory wraps the value in the action class, and the navigation
 * component reads the action id and the argument Bundle from it. The value is stored under the key
 * "errorType".
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

class FreezeCardFragmentDirections private constructor() {
  data class ActionFreezeCardFragmentToErrorFragment(
    val errorType: ERROR_TYPE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_freeze_card_fragment_to_errorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the ERROR_TYPE class, not on the value, so every call takes the same
        // branch; an enum is a java.lang.Enum and so takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          // This is thrown only when the arguments are built during navigation, not when the
          // action object is created.
          throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFreezeCardFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionFreezeCardFragmentToErrorFragment(errorType)
  }
}
