/*
 * Static checks that decide whether biometric login can be offered: the API level for
 * BiometricPrompt, and, through FingerprintManagerCompat, whether a sensor exists and whether any
 * fingerprint is enrolled.
 */
package com.solbetor.platform.util.biometrics

import android.content.Context
import android.os.Build
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

interface BiometricUtils {

    companion object {

        fun isBiometricPromptEnabled(): Boolean {
            // True on Android 9 (API 28) and above.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        }

        /*
         * Check if the device has fingerprint sensors.
         *
         * */
        fun isHardwareSupported(context: Context): Boolean {
            return FingerprintManagerCompat.from(context).isHardwareDetected
        }

        /**
         * Check if the user has enrolled any fingerprint.
         * */
        fun isFingerprintAvailable(context: Context): Boolean {
            return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
        }
    }
}
