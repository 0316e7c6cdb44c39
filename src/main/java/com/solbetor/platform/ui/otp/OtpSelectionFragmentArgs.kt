/*
 * Moves the LoginResponse argument for the OTP selection screen into and out of a Bundle. toBundle
 * stores it under the key "loginResponse", as a Parcelable or a Serializable depending on which
 * interface the LoginResponse class implements. fromBundle reads the same key back and rejects a
 * missing key or a null value. Both methods must use that key for a round trip to work.
 */
package com.solbetor.platform.ui.otp

import android.os.Bundle
import androidx.navigation.NavArgs
import com.solbetor.platform.models.network.response.LoginResponse

data class OtpSelectionFragmentArgs(
    val loginResponse: LoginResponse
) : NavArgs {
    /**
     * The interface is checked on the class at runtime, so the static cast warning is suppressed.
     * Each cast only runs after its check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().also {
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (android.os.Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
            it.putParcelable("loginResponse", this.loginResponse as android.os.Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(
                LoginResponse::class.java
            )
        ) {
            it.putSerializable("loginResponse", this.loginResponse as java.io.Serializable)
        } else {
            // Nothing is written to the Bundle here. The call fails instead.
            throw java.lang.UnsupportedOperationException(
                LoginResponse::class.java.getName() +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpSelectionFragmentArgs {
            // Setting the loader lets the Bundle resolve the value's class when it unparcels it.
            bundle.setClassLoader(OtpSelectionFragmentArgs::class.java.classLoader)
            val __loginResponse: LoginResponse?
            if (bundle.containsKey("loginResponse")) {
                if (android.os.Parcelable::class.java.isAssignableFrom(LoginResponse::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(
                        LoginResponse::class.java
                    )
                ) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both branches.
                    __loginResponse = bundle.get("loginResponse") as LoginResponse?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        LoginResponse::class.java.getName() +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                // A key that is present but null gets its own error, separate from a missing key.
                if (__loginResponse == null) {
                    throw IllegalArgumentException("Argument \"loginResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginResponse\" is missing and does not have an android:defaultValue")
            }
            return OtpSelectionFragmentArgs(__loginResponse)
        }
    }
}
