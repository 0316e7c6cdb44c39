/*
 * Supplies the two argument-free navigation actions that leave the OTP success screen, one to the
 * dashboard and one to the first question screen.
 */
package com.solbetor.platform.ui.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solbetor.platform.R

/**
 * The constructor is private, so callers use only the companion functions.
 */
class OtpVerificationSuccessFragmentDirections private constructor() {
    companion object {
        fun actionOtpVerificationSuccessToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_otpVerificationSuccess_to_dashboardFragment)

        fun actionOtpVerificationSuccessFragmentToMetaBankQuestionOneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_otpVerificationSuccessFragment_to_metaBankQuestionOneFragment)
    }
}
