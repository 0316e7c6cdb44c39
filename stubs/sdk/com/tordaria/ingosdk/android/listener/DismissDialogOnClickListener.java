// Stand-in for the Ingo SDK's dialog button listener: closes the dialog, then runs the follow-up action if any.
package com.tordaria.ingosdk.android.listener;

import android.app.Dialog;
import android.view.View;

public class DismissDialogOnClickListener implements View.OnClickListener {
    public interface FollowUpActionListener {
        void onClick(View v);
    }

    private final Dialog dialog;
    private final FollowUpActionListener followUpActionListener;

    public DismissDialogOnClickListener(Dialog dialog, FollowUpActionListener followUpActionListener) {
        this.dialog = dialog;
        this.followUpActionListener = followUpActionListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (followUpActionListener != null) followUpActionListener.onClick(v);
    }
}
