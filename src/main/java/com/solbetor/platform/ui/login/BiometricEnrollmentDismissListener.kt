/*
 * Click listener that closes the AlertDialog it was given, and does nothing else.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.View

class BiometricEnrollmentDismissListener(private val bioAuthErrorDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthErrorDialog.dismiss()
    }
}
