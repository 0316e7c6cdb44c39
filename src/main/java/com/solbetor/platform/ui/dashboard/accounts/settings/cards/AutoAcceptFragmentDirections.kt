/*
 * Builds the typed navigation actions that leave the auto-accept screen: one goes to the error
 * screen and the other to the phone number screen. Each data class pairs a fixed action id with a
 * Bundle that holds its single argument. The companion functions wrap the constructors and return
 * them as NavDirections. When navigate is called, as AutoAcceptFragment.navigateTo does, the
 * NavController reads getActionId and getArguments.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.ResetPhoneRequest

import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the way to obtain actions.
 */
class AutoAcceptFragmentDirections private constructor() {
  data class ActionAutoAcceptFragmentToErrorFragment(
    val errorType: ERROR_TYPE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_auto_accept_fragment_to_errorFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type is checked at run time, and Parcelable is tried before Serializable. A type that
      // is neither makes getArguments throw, so the failure appears only when navigating.
      if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
        result.putParcelable("errorType", this.errorType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
        result.putSerializable("errorType", this.errorType)
      } else {
        throw UnsupportedOperationException(ERROR_TYPE::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionAutoAcceptFragmentToPhoneNumberFragment(
    val resetPhoneRequest: ResetPhoneRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_autoAcceptFragment_to_phoneNumberFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        // Stored under the key "resetPhoneRequest"; a Bundle returns it only for that same key.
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
    fun actionAutoAcceptFragmentToErrorFragment(errorType: ERROR_TYPE): NavDirections =
        ActionAutoAcceptFragmentToErrorFragment(errorType)

    fun actionAutoAcceptFragmentToPhoneNumberFragment(resetPhoneRequest: ResetPhoneRequest):
        NavDirections = ActionAutoAcceptFragmentToPhoneNumberFragment(resetPhoneRequest)
  }
}
