/*
 * Builds the navigation actions that leave the change-PIN screen. One action carries an ERROR_TYPE
 * argument to the error screen, and the other goes to the profile screen with no arguments.
 */
package com.solbetor.platform.ui.atmpin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

class ChangeAtmPinFragmentDirections private constructor() {
  public data class ActionChangeAtmPinFragmentToErrorFragment(
    public val errorType: ERROR_TYPE
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_changeAtmPinFragment_to_errorFragment

      /**
       * Chooses the Bundle method from the class of ERROR_TYPE, trying Parcelable first and then
       * Serializable. A Kotlin enum is Serializable, so it would take the second branch. Any other
       * type throws. The key "errorType" must match the argument name that the destination reads.
       */
      public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putParcelable("errorType", errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putSerializable("errorType", errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionChangeAtmPinFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionChangeAtmPinFragmentToErrorFragment(errorType)

    public fun actionChangeAtmPinFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changeAtmPinFragment_to_profileFragment)
  }
}
