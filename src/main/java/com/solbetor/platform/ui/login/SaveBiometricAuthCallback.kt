/*
 * Handles the biometric prompt raised when a user chooses to save their login for biometric
 * sign-in. On success it asks the fragment's view model to enroll the fingerprint. Each handled
 * error either drops the saved credentials or, when no biometrics are enrolled, offers the
 * settings screen or an opt-out that continues to the dashboard. It reaches the fragment through
 * the SaveBiometricClickListener that created it. Its dialog buttons are wired with inline
 * listeners instead of the separate listener classes that the sign-in flow uses.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult

import com.solbetor.platform.R

class SaveBiometricAuthCallback(val clickListener: SaveBiometricClickListener) : AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        when (errorCode) {
            // Lockout shows the error layout unchanged; dismissing it with OK also deletes the
            // saved credentials, so enrollment is abandoned.
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                val inflater = LayoutInflater.from(clickListener.fragment.context)
                val view = inflater.inflate(R.layout.biometrics_auth_signin_error_view, null)

                val bioAuthErrorDialog = AlertDialog.Builder(clickListener.fragment.mContext).setView(view).show()

                val okButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                okButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        bioAuthErrorDialog.dismiss()
                        clickListener.fragment.viewModel.deleteSavedCredentials()
                    }
                })
            }
            // Tapping the prompt's negative button or cancelling it discards the saved credentials
            // at once, with no dialog.
            BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                clickListener.fragment.viewModel.deleteSavedCredentials()
            }
            // Uses the same layout as the sign-in flow, with the yes button retitled so that it
            // opens settings.
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                val inflater = LayoutInflater.from(clickListener.fragment.context)
                val view = inflater.inflate(R.layout.biometrics_auth_signin_view, null)
                val settingsButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_yes_button)
                settingsButton.text =
                        clickListener.fragment.mContext.getString(R.string.biometric_authentication_sign_in_settings_button_text)

                val bioAuthUserDecisionDialog = AlertDialog.Builder(clickListener.fragment.mContext).setView(view).show()

                val cancelButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_cancel_button)
                // Unlike the sign-in flow, opting out here also moves on to the dashboard after
                // the view model records the choice.
                cancelButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        bioAuthUserDecisionDialog.dismiss()
                        clickListener.fragment.viewModel.ignoreBiometricsForUser()
                        clickListener.fragment.showDashboard()
                    }
                })
                // Security settings are launched through the activity with request code 1; nothing
                // is launched if the fragment is detached.
                settingsButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        bioAuthUserDecisionDialog.dismiss()
                        clickListener.fragment.activity?.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), 1)
                    }
                })
            }
            // ERROR_CANCELED reuses the error layout with its description replaced by a
            // cancellation message, and OK then deletes the credentials.
            BiometricPrompt.ERROR_CANCELED -> {
                val inflater = LayoutInflater.from(clickListener.fragment.context)
                val view = inflater.inflate(R.layout.biometrics_auth_signin_error_view, null)
                val description = view.findViewById<TextView>(R.id.fingerprint_auth_signin_error_description)
                description.text =
                        clickListener.fragment.mContext.getString(R.string.biometric_authentication_sign_in_cancelled_description)

                val bioAuthErrorDialog = AlertDialog.Builder(clickListener.fragment.mContext).setView(view).show()

                val okButton = view.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                okButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        bioAuthErrorDialog.dismiss()
                        clickListener.fragment.viewModel.deleteSavedCredentials()
                    }
                })
            }
            else -> {
                // other errors are ignored
            }
        }
    }

    /**
     * The authentication result is not passed on, so the view model only learns that the prompt
     * succeeded.
     */
    override fun onAuthenticationSucceeded(result: AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        clickListener.fragment.viewModel.enrollFingerPrint()
    }
}
