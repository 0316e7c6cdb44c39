/*
 * Carries one required ResetPhoneRequest between navigation destinations by writing it into a
 * Bundle and reading it back. toBundle and fromBundle share the "resetPhoneRequest" key, so a
 * bundle written by one can be read by the other. Which put call is used depends on whether the
 * request type is Parcelable or Serializable.
 */
package com.solbetor.platform.ui.profile.phonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

data class VerifyPhoneNumberFragmentArgs(
  val resetPhoneRequest: ResetPhoneRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both is stored as Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyPhoneNumberFragmentArgs {
      // The class loader lets the bundle rebuild the request class when it has to read parcelled
      // data.
      bundle.setClassLoader(VerifyPhoneNumberFragmentArgs::class.java.classLoader)
      val __resetPhoneRequest : ResetPhoneRequest?
      if (bundle.containsKey("resetPhoneRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
          // A plain get returns the value whichever put stored it, so one read serves both cases.
          __resetPhoneRequest = bundle.get("resetPhoneRequest") as ResetPhoneRequest?
        } else {
          throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a key holding null both throw IllegalArgumentException, so the
        // returned args never hold a null request.
        if (__resetPhoneRequest == null) {
          throw IllegalArgumentException("Argument \"resetPhoneRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resetPhoneRequest\" is missing and does not have an android:defaultValue")
      }
      return VerifyPhoneNumberFragmentArgs(__resetPhoneRequest)
    }
  }
}
