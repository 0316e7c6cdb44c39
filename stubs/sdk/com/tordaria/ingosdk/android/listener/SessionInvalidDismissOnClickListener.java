// Stand-in for the Ingo SDK's follow-up of the session-ended dialog: leaves the screen.
package com.tordaria.ingosdk.android.listener;

import android.app.Activity;
import android.view.View;

public class SessionInvalidDismissOnClickListener implements DismissDialogOnClickListener.FollowUpActionListener {
    private final Activity activity;

    public SessionInvalidDismissOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
