/*
 * Handles the outcome of a biometric sign-in prompt for a LoginFragment. On success it asks the
 * fragment's view model to validate the fingerprint. Lockout and missing-enrollment errors open
 * custom dialogs built from inflated layouts. Each dialog is shown first, then its buttons are
 * wired to listener classes. Those listeners receive this callback and the dialog, so they can
 * dismiss it and reach the fragment's view model. Error codes that are not matched are dropped
 * without feedback.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult

import com.solbetor.platform.R

class BiometricsAuthCallback(val fragment: LoginFragment) : AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        when (errorCode) {
            // Temporary and permanent lockout share one dialog, whose OK listener dismisses it and
            // deletes the saved credentials.
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                val inflater = LayoutInflater.from(fragment.context)
                val view = inflater.inflate(R.layout.biometrics_auth_signin_error_view, null)

                // The dialog is shown before the button is looked up, because the listener needs
                // this dialog instance to dismiss it.
                val bioAuthErrorDialog = AlertDialog.Builder(fragment.mContext).setView(view).show()

                val okButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                okButton.setOnClickListener(BiometricsErrorOkayListener(this, bioAuthErrorDialog))
            }
            // When no biometrics are enrolled, the yes button is relabelled as a settings button.
            // Cancel opts the user out of biometrics, and settings opens the security settings
            // screen.
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                val inflater = LayoutInflater.from(fragment.context)
                val view = inflater.inflate(R.layout.biometrics_auth_signin_view, null)
                val settingsButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_yes_button)
                settingsButton.text =
                        fragment.mContext.getString(R.string.biometric_authentication_sign_in_settings_button_text)

                val bioAuthUserDecisionDialog = AlertDialog.Builder(fragment.mContext).setView(view).show()

                val cancelButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_cancel_button)
                cancelButton.setOnClickListener(
                    BiometricsUserDecisionCancelListener(
                        this, bioAuthUserDecisionDialog
                    )
                )
                settingsButton.setOnClickListener(
                    BiometricsUserDecisionSettingsListener(
                        this, bioAuthUserDecisionDialog
                    )
                )
            }
            else -> {
                // other errors are ignored
            }
        }
    }

    override fun onAuthenticationSucceeded(result: AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        fragment.viewModel.validateFingerPrint()
    }
}
