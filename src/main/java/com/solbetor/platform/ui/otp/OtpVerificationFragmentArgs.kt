/*
 * Carries the OTP verification screen's two navigation arguments and converts them to and from a
 * Bundle under the keys "channel" and "loginResponse". toBundle writes both values, and fromBundle
 * reads them back. A missing channel key falls back to an empty string, while a missing or null
 * loginResponse is rejected. Both directions pick how loginResponse is stored by checking at
 * runtime whether LoginResponse implements Parcelable or Serializable.
 */
package com.solbetor.platform.ui.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.LoginResponse
import java.io.Serializable

data class OtpVerificationFragmentArgs(
    val channel: String = "",
    val loginResponse: LoginResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channel", this.channel)
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // it implements neither, the method throws and returns no bundle.
        if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
            result.putParcelable("loginResponse", this.loginResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
            result.putSerializable("loginResponse", this.loginResponse as Serializable)
        } else {
            throw UnsupportedOperationException(LoginResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored LoginResponse using this
            // app's classes.
            bundle.classLoader = OtpVerificationFragmentArgs::class.java.classLoader
            val __channel : String?
            if (bundle.containsKey("channel")) {
                __channel = bundle.getString("channel")
                if (__channel == null) {
                    throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channel = ""
            }
            // loginResponse has no default, so a missing key throws before any read or cast.
            if (!bundle.containsKey("loginResponse")) {
                throw IllegalArgumentException("Required argument \"loginResponse\" is missing and does not have an android:defaultValue")
            }
            val loginResponse : LoginResponse?
            if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
                // get returns whichever form toBundle stored. A stored value of some other type
                // fails this cast with ClassCastException.
                loginResponse = bundle.get("loginResponse") as LoginResponse?
            } else {
                throw UnsupportedOperationException(LoginResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (loginResponse == null) {
                throw IllegalArgumentException("Argument \"loginResponse\" is marked as non-null but was passed a null value.")
            }
            return OtpVerificationFragmentArgs(__channel, loginResponse)
        }
    }
}
