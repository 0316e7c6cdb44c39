/*
 * Builds a custom alert dialog from one inflated layout, filling its icon, title, extra text,
 * message and buttons from values gathered by the nested Builder. Callers chain the Builder's
 * setters and then call create, which passes the Builder to the private constructor. All setup
 * runs once in the init block, so later changes to the Builder do not reach a dialog already
 * created. Button taps call the given listener with which 0 and then dismiss the dialog.
 */
package com.solbetor.platform.ui.component

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solbetor.platform.R

/**
 * The constructor is private, so dialogs are made only through Builder.create, using the Builder's
 * context.
 */
class AppAlertDialog private constructor(builder: Builder) : AlertDialog(builder.context) {
    private val view: View = View.inflate(context, R.layout.view_alert_dialog, null)

    init {
        setView(view)
        // The Builder defaults this to false, so the dialog is not cancelable unless the caller
        // sets it.
        setCancelable(builder.cancelable)

        builder.icon?.let {
            view.findViewById<ImageView>(R.id.image_header).setImageDrawable(it)
            view.findViewById<ImageView>(R.id.image_header).visibility = View.VISIBLE
        }

        builder.title?.let { view.findViewById<TextView>(R.id.alert_dialog_title_text_view).text = it }
        builder.ternaryText?.let { view.findViewById<TextView>(R.id.alert_dialog_message_text_view_ternary).text = it }

        builder.message?.let { message ->
            val textToSpan = builder.textToSpan

            // The link is added only when isSpannable is set and textToSpan is non-empty and occurs
            // in message; otherwise the message is shown as plain text.
            if (builder.isSpannable && textToSpan?.isNotEmpty() == true && message.contains(textToSpan)) {

                // indexOf finds only the first match; for message "Read terms and terms" with
                // textToSpan "terms", position is 5 and end is 10, so only the first "terms"
                // becomes a link.
                val position = message.indexOf(textToSpan)
                // The span is added to the caller's own Spannable object, so building twice from
                // the same Builder adds a second span.
                message.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The link listener gets this dialog and which 0, but unlike the
                                // buttons it does not dismiss the dialog.
                                builder.messageLinkListener?.onClick(this@AppAlertDialog, 0)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Keeps the link colour set by super but removes the underline.
                                ds.isUnderlineText = false
                                view.findViewById<TextView>(R.id.alert_dialog_message_text_view).invalidate()
                            }
                        },
                        position	// start
                        , position + textToSpan.length    // end
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A transparent highlight hides the background otherwise drawn behind a pressed
                // link.
                view.findViewById<TextView>(R.id.alert_dialog_message_text_view).highlightColor = Color.TRANSPARENT
                view.findViewById<TextView>(R.id.alert_dialog_message_text_view).text = message
                // The ClickableSpan only receives taps when LinkMovementMethod is set.
                view.findViewById<TextView>(R.id.alert_dialog_message_text_view).movementMethod = LinkMovementMethod.getInstance()
            } else {
                view.findViewById<TextView>(R.id.alert_dialog_message_text_view).text = message
            }
        }

        // When no primary text is given, the layout's own button text stays.
        builder.primaryButtonText?.let { view.findViewById<Button>(R.id.alert_dialog_primary_button).text = it }
        builder.secondaryButtonText?.let {
            view.findViewById<Button>(R.id.alert_dialog_secondary_button).text = it
            view.findViewById<Button>(R.id.alert_dialog_secondary_button).visibility = View.VISIBLE
        }

        // Without a primary listener, no click handler is set here, so a tap neither calls back
        // nor dismisses.
        builder.primaryButtonListener?.let {
            view.findViewById<Button>(R.id.alert_dialog_primary_button).setOnClickListener { _ ->
                it.onClick(this, 0)
                // Dismissing after the callback means the listener runs while the dialog is still
                // showing, and the dismiss listener fires afterwards.
                dismiss()
            }
        }

        builder.secondaryButtonListener?.let {
            view.findViewById<Button>(R.id.alert_dialog_secondary_button).setOnClickListener { _ ->
                it.onClick(this, 0)
                dismiss()
            }
        }

        builder.onDismissListener?.let { setOnDismissListener(it) }
    }

    /**
     * Holds the configuration read by the init block; each setter uses apply and returns this same
     * Builder for chaining.
     */
    data class Builder(
            val context: Context,
            var cancelable: Boolean = false,
            var icon: Drawable? = null,
            var title: String? = null,
            var message: Spannable? = null,
            var isSpannable: Boolean = false,
            var textToSpan: String? = null,
            var primaryButtonText: String? = null,
            var secondaryButtonText: String? = null,
            var ternaryText: String? = null,
            var messageLinkListener: DialogInterface.OnClickListener? = null,
            var primaryButtonListener: DialogInterface.OnClickListener? = null,
            var secondaryButtonListener: DialogInterface.OnClickListener? = null,
            var onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        /**
         * Each call builds a new dialog from the current field values.
         */
        fun create() = AppAlertDialog(this)
        fun setTitle(title: String) = apply { this.title = title }
        fun setTernaryText(ternaryText: String) = apply { this.ternaryText = ternaryText }
        fun setSpannable(isSpannable: Boolean) = apply { this.isSpannable = isSpannable }
        fun setTextToSpan(textToSpan: String) = apply { this.textToSpan = textToSpan }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setIcon(icon: Drawable) = apply { this.icon = icon }
        /**
         * The listener is used only when isSpannable is true and textToSpan occurs in the message.
         */
        fun setMessage(message: Spannable, listener: DialogInterface.OnClickListener? = null) = apply {
            this.message = message
            this.messageLinkListener = listener
        }

        fun setPrimaryButton(text: String, listener: DialogInterface.OnClickListener) = apply {
            primaryButtonText = text
            primaryButtonListener = listener
        }

        fun setSecondaryButton(text: String, listener: DialogInterface.OnClickListener) = apply {
            secondaryButtonText = text
            secondaryButtonListener = listener
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = apply { onDismissListener = listener }
    }
}
