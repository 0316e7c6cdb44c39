/*
 * Builds navigation actions that lead from the notification settings screen to two phone-number
 * screens, each carrying one ResetPhoneRequest. Callers get a NavDirections from the companion
 * functions and hand it to the navigation controller. The controller then reads getActionId to
 * pick the action and getArguments to get a Bundle with the request under the key
 * "resetPhoneRequest". How the request is stored depends on a runtime check of whether its class
 * is Parcelable or Serializable.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only groups the nested
 * directions and factories.
 */
class NotificationSettingsFragmentDirections private constructor() {
  data class ActionNotificationSettingsFragmentToPhoneNumberFragment2(
    val resetPhoneRequest: ResetPhoneRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_notificationSettingsFragment_to_phoneNumberFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a class implementing both interfaces is stored as
      // Parcelable and must be read back that way.
      if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putSerializable("resetPhoneRequest", this.resetPhoneRequest as Serializable)
      } else {
        // This throws only when getArguments runs during navigation, not when the direction object
        // is created.
        throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionNotificationSettingsFragmentToVerifyPhoneNumberFragment(
    val resetPhoneRequest: ResetPhoneRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_notificationSettingsFragment_to_verifyPhoneNumberFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putSerializable("resetPhoneRequest", this.resetPhoneRequest as Serializable)
      } else {
        throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The declared return type is NavDirections, so callers need no reference to the concrete
     * nested class.
     */
    fun actionNotificationSettingsFragmentToPhoneNumberFragment2(resetPhoneRequest:
        ResetPhoneRequest): NavDirections = ActionNotificationSettingsFragmentToPhoneNumberFragment2(resetPhoneRequest)

    fun actionNotificationSettingsFragmentToVerifyPhoneNumberFragment(resetPhoneRequest:
        ResetPhoneRequest): NavDirections =
        ActionNotificationSettingsFragmentToVerifyPhoneNumberFragment(resetPhoneRequest)
  }
}
