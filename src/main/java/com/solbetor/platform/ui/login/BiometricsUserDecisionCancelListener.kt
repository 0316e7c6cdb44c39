/*
 * Handles the cancel button of the no-enrolled-biometrics dialog: it closes the dialog and tells
 * the login fragment's view model to stop using biometrics for this user.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.View

class BiometricsUserDecisionCancelListener(
    private val callback: BiometricsAuthCallback, private val bioAuthUserDecisionDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthUserDecisionDialog.dismiss()
        callback.fragment.viewModel.ignoreBiometricsForUser()
    }
}
