/*
 * Builds and shows an attention dialog from the dialog_attention layout. It sets an optional
 * branded failure image, the message and the dismiss action, and adds a positive action only when
 * one is given. The dialog is shown only if the calling activity class is in the foreground. The
 * find* helpers look up each view by id on every call. The seven-argument overload delegates to
 * the full one with cancelable set to false.
 */
package com.tordaria.ingosdk.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.listener.DismissDialogOnClickListener;
import com.tordaria.ingosdk.android.manager.IngoBranding;

public final class ShowAttentionDialog extends ShowDialog {

    private static ImageView findBackgroundImageView(Dialog dialog) {
        return (ImageView) dialog.findViewById(R.id.dialog_attention_background_image);
    }

    public static TextView findMessageTextView(Dialog dialog) {
        return (TextView) dialog.findViewById(R.id.dialog_attention_message_textview);
    }

    private static TextView findDismissActionTextView(Dialog dialog) {
        return (TextView) dialog.findViewById(R.id.dialog_attention_dismiss_action_textview);
    }

    private static TextView findPositiveActionTextView(Dialog dialog) {
        return (TextView) dialog.findViewById(R.id.dialog_attention_positive_action_textview);
    }

    public static Dialog showAttentionDialog(Context context, Class<?> contextClass, String msg, String action,
                                             DismissDialogOnClickListener.FollowUpActionListener dismissDialogOnClickListener, String positiveAction,
                                             DismissDialogOnClickListener.FollowUpActionListener positiveActionFollowUpActionListener) {
        // Defaults to not cancelable, so back and outside touches do not close the dialog.
        return
                showAttentionDialog(context, contextClass, msg, action, dismissDialogOnClickListener, positiveAction,
                        positiveActionFollowUpActionListener, false);
    }

    /**
     * Shows an attention dialog with a dismiss action and, when {@code positiveAction} is given, a positive action.
     */
    public static Dialog showAttentionDialog(Context context, Class<?> contextClass, String msg, String action,
                                             DismissDialogOnClickListener.FollowUpActionListener dismissDialogOnClickListener, String positiveAction,
                                             DismissDialogOnClickListener.FollowUpActionListener positiveActionFollowUpActionListener, boolean cancelable) {
        Dialog dialog = createCustomDialog(context, true, cancelable, R.layout.dialog_attention);
        // If createCustomDialog returns null, nothing is configured and null is returned to the
        // caller.
        if (dialog != null) {
            String failureIndicatorImage = IngoBranding.getInstance().getFailureIndicatorImageLarge();
            // The branding image is a drawable name resolved to a resource id at runtime. A null
            // or empty name keeps the layout's default image.
            if (!TextUtils.isEmpty(failureIndicatorImage)) {
                findBackgroundImageView(dialog).
                        setImageResource(context.getResources().getIdentifier(failureIndicatorImage, "drawable", context.getPackageName()));
            }
            findMessageTextView(dialog).setText(msg);
            findDismissActionTextView(dialog).setText(action);
            // Each click wraps the caller's follow-up listener together with the dialog; callers
            // may pass null for it, as TransactionActivity does for the positive side.
            findDismissActionTextView(dialog).
                    setOnClickListener(new DismissDialogOnClickListener(dialog, dismissDialogOnClickListener));

            // The positive button is made visible only for a non-null label; an empty string still
            // shows it.
            if (positiveAction != null) {
                findPositiveActionTextView(dialog).setVisibility(View.VISIBLE);
                findPositiveActionTextView(dialog).setText(positiveAction);
                findPositiveActionTextView(dialog).
                        setOnClickListener(new DismissDialogOnClickListener(dialog, positiveActionFollowUpActionListener));
            }

            // The dialog is returned whether or not it was actually shown.
            showDialogIfRequiredActivityIsInForeground(dialog, context, contextClass);
        }
        return dialog;
    }

}
