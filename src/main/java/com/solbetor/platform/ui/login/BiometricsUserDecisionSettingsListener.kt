/*
 * Closes the no-enrolled-biometrics dialog, then opens system security settings with request code
 * 1 through the fragment's activity; the launch is skipped when the fragment is detached.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View

class BiometricsUserDecisionSettingsListener(
    private val callback: BiometricsAuthCallback, private val bioAuthUserDecisionDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthUserDecisionDialog.dismiss()
        callback.fragment.activity?.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), 1)
    }
}
