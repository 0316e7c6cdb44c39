/*
 * Handles OK on the biometric lockout dialog: it closes the dialog, then has the login fragment's
 * view model delete the saved credentials.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.View

class BiometricsErrorOkayListener(
    private val callback: BiometricsAuthCallback, private val bioAuthErrorDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthErrorDialog.dismiss()
        callback.fragment.viewModel.deleteSavedCredentials()
    }
}
