/*
 * Builds and shows three modal dialogs from a caller-supplied Context, each closed by its single
 * button. The CVV dialog inflates its own layout binding, fills it with the given image and text,
 * and returns the platform AlertDialog so the caller can keep or dismiss it. The other two use the
 * app's AppAlertDialog builder with a fixed icon, title and message, plain (non-spannable) text
 * and back-button cancellation, and return nothing.
 */
package com.solbetor.platform.util

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.solbetor.platform.R
import com.solbetor.platform.databinding.CvvHelpDialogBinding
import com.solbetor.platform.ui.component.AppAlertDialog

object Helper {

    fun showCvvHelpDialog(
        context: Context,
        @StringRes cvvHelpDialogSubText: Int,
        @DrawableRes cvvDialogImage: Int
    ): AlertDialog {

        val dialogViewBinding = CvvHelpDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // show() creates and displays the dialog before the image, text and click listener are
        // set, so they are applied to a view that is already visible; the listener needs this
        // dialog reference to dismiss it.
        val dialog = AlertDialog.Builder(context).setView(dialogViewBinding.root).show()
        dialogViewBinding.dialogImage.setImageResource(cvvDialogImage)
        dialogViewBinding.dialogDescription.text = context.getText(cvvHelpDialogSubText)
        dialogViewBinding.dialogButton.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    fun showNoAppFoundDialog(context: Context) {
        AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.ic_error_icon)!!)
            .setTitle(context.getString(R.string.no_app_found_title))
            .setMessage(SpannableString(context.getString(R.string.no_app_found_description)))
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(context.getString(R.string.general_info_dialog_primary_button_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun showQuickBalanceHelpDialog(context: Context) {
        AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.ic_qb_icon_login)!!)
            .setTitle(context.getString(R.string.enroll_quick_balance_title))
            .setMessage(SpannableString(context.getString(R.string.enroll_quick_balance_description)))
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(context.getString(R.string.general_info_dialog_primary_button_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

}
