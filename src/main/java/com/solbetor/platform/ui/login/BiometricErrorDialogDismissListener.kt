/*
 * Click listener that only dismisses the AlertDialog passed in at construction.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog
import android.view.View

class BiometricErrorDialogDismissListener(private val bioAuthErrorDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        bioAuthErrorDialog.dismiss()
    }
}
