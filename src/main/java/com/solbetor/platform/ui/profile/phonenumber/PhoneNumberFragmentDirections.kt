/*
 * Builds the navigation directions for leaving the phone number screen. One action goes to the
 * profile screen with no arguments. The other goes to the phone verification screen and carries a
 * ResetPhoneRequest stored under the key resetPhoneRequest.
 */
package com.solbetor.platform.ui.profile.phonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion factory methods.
 */
class PhoneNumberFragmentDirections private constructor() {
  data class ActionPhoneNumberFragmentToVerifyPhoneNumberFragment(
    val resetPhoneRequest: ResetPhoneRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneNumberFragment_to_verifyPhoneNumberFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses the same Parcelable-first check as PhoneNumberFragmentArgs.toBundle, so if
      // ResetPhoneRequest is neither type, building these arguments throws.
      if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
        result.putSerializable("resetPhoneRequest", this.resetPhoneRequest as Serializable)
      } else {
        throw UnsupportedOperationException(ResetPhoneRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionPhoneNumberFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_profileFragment)

    fun actionPhoneNumberFragmentToVerifyPhoneNumberFragment(resetPhoneRequest: ResetPhoneRequest):
        NavDirections = ActionPhoneNumberFragmentToVerifyPhoneNumberFragment(resetPhoneRequest)
  }
}
