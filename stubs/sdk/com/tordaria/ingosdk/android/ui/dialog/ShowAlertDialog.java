// Stand-in for the Ingo SDK's alert dialogs (title, message and up to three buttons; -1 leaves a button out).
package com.tordaria.ingosdk.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ShowAlertDialog extends ShowDialog {
    public static AlertDialog showAlertDialog(Context context, Class<?> contextClass, int titleId, String message,
                                              int positiveTextId, DialogInterface.OnClickListener positive,
                                              int negativeTextId, DialogInterface.OnClickListener negative) {
        return showAlertDialog(context, contextClass, context.getString(titleId), message, positiveTextId, positive,
                negativeTextId, negative, -1, null);
    }

    /** The dialog is shown at once on a live screen, so its buttons can be reached. */
    public static AlertDialog showAlertDialog(Context context, Class<?> contextClass, String title, String message,
                                              int positiveTextId, DialogInterface.OnClickListener positive,
                                              int negativeTextId, DialogInterface.OnClickListener negative,
                                              int neutralTextId, DialogInterface.OnClickListener neutral) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(positiveTextId, positive);
        if (negativeTextId != -1) builder.setNegativeButton(negativeTextId, negative);
        if (neutralTextId != -1) builder.setNeutralButton(neutralTextId, neutral);
        AlertDialog dialog = builder.create();
        if (isLive(context)) dialog.show();
        return dialog;
    }
}
