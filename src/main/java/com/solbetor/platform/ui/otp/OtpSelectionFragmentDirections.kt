/*
 * Defines three navigation actions out of the OTP selection screen. Each one pairs an action id
 * from R with a Bundle of its arguments. Callers build them through the companion functions, which
 * return NavDirections for the navigation library to read through getActionId and getArguments.
 * The Bundle keys are fixed strings, and the receiving side must look them up by the same names.
 */
package com.solbetor.platform.ui.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.LoginResponse
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. It only groups the action types
 * and factories.
 */
class OtpSelectionFragmentDirections private constructor() {
    /**
     * channel defaults to an empty string, so "channel" is always written to the Bundle even when
     * the caller leaves it out.
     */
    data class ActionToOtpVerificationFragment(
        val channel: String = "",
        val loginResponse: LoginResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_otpVerificationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle = Bundle().also {
            it.putString("channel", this.channel)
            // When a class implements both interfaces, Parcelable wins, the same as in the
            // argument class.
            if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
                it.putParcelable("loginResponse", this.loginResponse as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
                it.putSerializable("loginResponse", this.loginResponse as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoginResponse::class.java.getName() +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
        }
    }

    /**
     * Every field has a default, so actionToAccountLockedFragment() with no arguments yields
     * false, "" and "".
     */
    data class ActionToAccountLockedFragment(
        val isSubAccount: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_accountLockedFragment

        override fun getArguments(): Bundle = Bundle().also {
            // All three keys are written on every call, defaults included.
            it.putBoolean("isSubAccount", this.isSubAccount)
            it.putString("errorTitle", this.errorTitle)
            it.putString("errorMessage", this.errorMessage)
        }
    }

    /**
     * Unlike the other actions, this one has no default and requires an error type.
     */
    data class ActionToErrorFragment(
        val errorType: ERROR_TYPE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_errorFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle = Bundle().also {
            // The storage form is chosen at runtime from the interfaces ERROR_TYPE implements. If
            // it implements neither, the call throws.
            if (Parcelable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                it.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ERROR_TYPE::class.java)) {
                it.putSerializable("errorType", this.errorType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ERROR_TYPE::class.java.getName() +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                )
            }
        }
    }

    companion object {
        /**
         * Each factory returns the plain NavDirections type rather than the concrete action class.
         */
        fun actionToAccountLockedFragment(
            isSubAccount: Boolean = false,
            errorTitle: String = "", errorMessage: String = ""
        ): NavDirections = ActionToAccountLockedFragment(
            isSubAccount, errorTitle, errorMessage
        )

        /**
         * channel has a default but comes before loginResponse, so leaving it out requires a named
         * argument, as in actionToOtpVerificationFragment(loginResponse = r).
         */
        fun actionToOtpVerificationFragment(channel: String = "", loginResponse: LoginResponse): NavDirections =
            ActionToOtpVerificationFragment(channel, loginResponse)

        fun actionToErrorFragment(errorType: ERROR_TYPE): NavDirections = ActionToErrorFragment(errorType)
    }
}
