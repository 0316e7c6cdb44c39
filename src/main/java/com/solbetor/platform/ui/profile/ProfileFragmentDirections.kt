/*
 * Builds the navigation requests that leave the profile screen, each pairing an action id from the
 * generated R.id table with an argument Bundle. The companion's factory functions are the entry
 * point: six return ActionOnlyNavDirections with no arguments, and two wrap a single argument in a
 * data class. Those data classes put their argument into the Bundle only when getArguments is
 * called, choosing Parcelable or Serializable storage by the argument's declared type.
 */
package com.solbetor.platform.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  data class ActionProfileFragmentToPhoneNumberFragment(
    val resetPhoneRequest: ResetPhoneRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_phoneNumberFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the value, so the branch is fixed for each
        // type; Parcelable is tried first, so a type that implements both is stored with
        // putParcelable under the key the destination reads.
        if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
          result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
          result.putSerializable("resetPhoneRequest", this.resetPhoneRequest as Serializable)
        } else {
          // A type that is neither fails here, when getArguments runs at navigation time, rather
          // than when the directions object is built.
          throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionProfileFragmentToErrorFragment(
    val errorType: ERROR_TYPE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_errorFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        // Same selection as for the phone request, stored under the errorType key.
        if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionProfileFragmentToProfileAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileAddressFragment)

    fun actionProfileFragmentToResetAtmPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_resetAtmPinFragment)

    fun actionProfileFragmentToPhoneNumberFragment(resetPhoneRequest: ResetPhoneRequest):
        NavDirections = ActionProfileFragmentToPhoneNumberFragment(resetPhoneRequest)

    fun actionProfileFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionProfileFragmentToErrorFragment(errorType)

    fun actionProfileFragmentToPrivacySettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_privacySettingsFragment)

    fun actionProfileFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordFragment)

    fun actionProfileFragmentToNotificationSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_notificationSettingsFragment)

    /**
     * Resource ids are case-sensitive, so this capitalized spelling has to match the action
     * declared in the navigation resources.
     */
    fun actionProfileFragmentToManageEmailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ProfileFragment_to_ManageEmailsFragment)
  }
}
