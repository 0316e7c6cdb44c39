/*
 * Implements the SDK's GoogleAnalyticsHelper callbacks; only activity start and stop produce
 * output, as debug log entries under the "Analytics" tag, while every other event callback is an
 * empty body that ignores its argument.
 */
package com.solbetor.platform.util.ingo

import android.app.Activity
import android.content.Context
import android.util.Log

import com.tordaria.ingosdk.android.manager.GoogleAnalyticsHelper

class IngoGoogleAnalyticsHelper: GoogleAnalyticsHelper {

    override fun trackActivityStart(activity: Activity?) {
        Log.d("Analytics", "trackActivityStart")
    }

    override fun trackActivityStop(activity: Activity?) {
        Log.d("Analytics", "trackActivityStop")
    }

    /**
     * The remaining overrides accept the SDK's event callbacks and drop them, so nothing is
     * recorded for these events.
     */
    override fun declinedTermsAndConditions(context: Context?) {
    }

    override fun declinedPrivacyPolicy(context: Context?) {
    }

    override fun negativeExperience(context: Context?) {
    }

    override fun positiveExperience(context: Context?) {
    }

    override fun attemptedPromo(context: Context?) {
    }

    override fun promoSuccess(context: Context?) {
    }

    override fun promoFailure(context: Context?) {
    }

    override fun retakeCheckImage(context: Context?) {
    }

    override fun feeTypeSwitched(context: Context?) {
    }
}
