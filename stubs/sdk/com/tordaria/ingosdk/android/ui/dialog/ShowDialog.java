// Stand-in for the Ingo SDK's base of its dialogs: builds a dialog from a layout and shows it on a live screen.
package com.tordaria.ingosdk.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class ShowDialog {
    /** Null when the context is not a live screen. */
    public static Dialog createCustomDialog(Context context, boolean noTitle, boolean cancelable, int layoutId) {
        if (!isLive(context)) return null;
        Dialog dialog = new Dialog(context);
        if (noTitle) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Shows the dialog while the screen that asked for it (of the given class) is still there. */
    public static void showDialogIfRequiredActivityIsInForeground(Dialog dialog, Context context, Class<?> contextClass) {
        if (dialog != null && isLive(context) && contextClass.isInstance(context)) dialog.show();
    }

    static boolean isLive(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
