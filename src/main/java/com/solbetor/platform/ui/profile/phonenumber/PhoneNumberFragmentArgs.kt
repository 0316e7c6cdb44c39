/*
 * Carries the one required ResetPhoneRequest argument for the phone number screen. toBundle packs
 * it into a Bundle, and fromBundle rebuilds it from one. Both methods check at runtime whether
 * ResetPhoneRequest is Parcelable or Serializable and use the matching Bundle call. They throw
 * UnsupportedOperationException if it is neither.
 */
package com.solbetor.platform.ui.profile.phonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.remote.ResetPhoneRequest
import java.io.Serializable

data class PhoneNumberFragmentArgs(
  val resetPhoneRequest: ResetPhoneRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
      result.putParcelable("resetPhoneRequest", this.resetPhoneRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
      result.putSerializable("resetPhoneRequest", this.resetPhoneRequest as Serializable)
    } else {
      throw UnsupportedOperationException(ResetPhoneRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneNumberFragmentArgs {
      // The class loader is set before reading so the stored ResetPhoneRequest can be rebuilt with
      // the classes visible to this class.
      bundle.setClassLoader(PhoneNumberFragmentArgs::class.java.classLoader)
      val __resetPhoneRequest : ResetPhoneRequest?
      if (bundle.containsKey("resetPhoneRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ResetPhoneRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ResetPhoneRequest::class.java)) {
          __resetPhoneRequest = bundle.get("resetPhoneRequest") as ResetPhoneRequest?
        } else {
          throw UnsupportedOperationException(ResetPhoneRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // property is non-null.
        if (__resetPhoneRequest == null) {
          throw IllegalArgumentException("Argument \"resetPhoneRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resetPhoneRequest\" is missing and does not have an android:defaultValue")
      }
      return PhoneNumberFragmentArgs(__resetPhoneRequest)
    }
  }
}
