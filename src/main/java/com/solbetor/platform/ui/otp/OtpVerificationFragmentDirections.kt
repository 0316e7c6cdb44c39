/*
 * Builds the navigation actions that leave the OTP verification screen for the account-locked,
 * error and OTP-success destinations. Each action pairs a resource action id with a Bundle of its
 * arguments. The companion factories are the way to get an action, and they return the
 * NavDirections interface. The private constructor stops the outer class from being instantiated,
 * so it only groups the actions.
 */
package com.solbetor.platform.ui.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R
import com.solbetor.platform.models.ERROR_TYPE
import java.io.Serializable

class OtpVerificationFragmentDirections private constructor() {
    /**
     * Every argument has a default, so the factory can be called with no arguments. The bundle
     * always holds all three keys.
     */
    data class ActionToAccountLockedFragment(
        val isSubAccount: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_accountLockedFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isSubAccount", this.isSubAccount)
                result.putString("errorTitle", this.errorTitle)
                result.putString("errorMessage", this.errorMessage)
                return result
            }
    }

    data class ActionToErrorFragment(
        val errorType: ERROR_TYPE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_errorFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                // errorType is stored as Parcelable when ERROR_TYPE implements it, and as
                // Serializable otherwise. If it implements neither, getArguments throws instead of
                // returning a bundle.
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
        fun actionToAccountLockedFragment(
            isSubAccount: Boolean = false,
            errorTitle: String = "",
            errorMessage: String = ""
        ): NavDirections = ActionToAccountLockedFragment(isSubAccount, errorTitle, errorMessage)

        fun actionToErrorFragment(errorType: ERROR_TYPE): NavDirections =
            ActionToErrorFragment(errorType)

        /**
         * The success destination takes no arguments, so this action carries only the id and an
         * empty bundle.
         */
        fun actionToOtpVerificationSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_otpVerificationSuccessFragment)
    }
}
