/*
 * Click handler for the button that agrees to save biometrics. It closes the decision dialog and
 * builds a prompt that does not allow a device PIN fallback. It then starts a crypto-backed
 * biometric authentication whose outcome goes to SaveBiometricAuthCallback.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.View

import androidx.biometric.BiometricPrompt

import com.solbetor.platform.R

import javax.crypto.Cipher

class SaveBiometricClickListener(val fragment: LoginFragment, val bioAuthUserDecisionDialog: AlertDialog, val cipher: Cipher?) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthUserDecisionDialog.dismiss()
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.mContext.getString(R.string.biometrics_authentication_authenticate))
            .setDescription(fragment.mContext.getString(R.string.biometric_save_authentication_description))
            .setNegativeButtonText(fragment.mContext.getString(R.string.biometric_authentication_save_cancel_button))
            .setDeviceCredentialAllowed(false)
            .build()

        // The prompt is stored on the fragment, replacing any earlier one; with a null cipher it
        // is created but never shown.
        fragment.biometricPrompt = BiometricPrompt(fragment, fragment.executor, SaveBiometricAuthCallback(this))
        cipher?.let {
            fragment.biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it))
        }
    }
}
