// Stand-in for the Ingo SDK's base screen: builds the screen (initOnCreate, then the views it gathers after
// setContentView, then branding), runs the SDK's server calls and shows its errors.
package com.tordaria.ingosdk.android.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.asynctask.ApiCallAsyncTask;
import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.listener.DismissDialogOnClickListener;
import com.tordaria.ingosdk.android.manager.IngoBranding;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.ui.dialog.ShowAttentionDialog;
import com.tordaria.ingosdk.android.util.ColorUtils;
import com.tordaria.ingosdk.android.util.Logger;

public abstract class AbstractIngoActivity extends AppCompatActivity {
    public static final Logger logger = new Logger(AbstractIngoActivity.class);

    public abstract void initOnCreate(Bundle savedInstanceState);

    public abstract void gatherViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate(savedInstanceState);
        applyBranding();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        gatherViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        InstanceManager.getGoogleAnalyticsHelper().trackActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InstanceManager.getGoogleAnalyticsHelper().trackActivityStop(this);
    }

    public void applyBranding() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(
                    ColorUtils.convertStringColorToInt(IngoBranding.getInstance().getHeaderColor())));
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }

    public boolean isSessionValid() {
        UserSession session = InstanceManager.getUserSession();
        return session != null && session.isSessionValid();
    }

    public void executeApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest request) {
        executeAsyncTask(callback, new ApiCallAsyncTask(callback, request), request);
    }

    public void executeAsyncTask(BaseApiCallAsyncTaskCallback callback, AsyncTask<Object, Void, MobileStatusResponse> task) {
        executeAsyncTask(callback, task, null);
    }

    public void executeAsyncTask(BaseApiCallAsyncTaskCallback callback, AsyncTask<Object, Void, MobileStatusResponse> task,
                                 BaseRequest request) {
        task.execute();
    }

    public void showErrorMessageFullScreen(String message, DismissDialogOnClickListener.FollowUpActionListener followUp) {
        ShowAttentionDialog.showAttentionDialog(this, getClass(), message,
                getString(R.string.dialog_attention_dismiss_action), followUp, null, null);
    }

    /** Called by the SDK's dialogs when they close; the screens that open them act on it. */
    public void onDismiss(int actionId, boolean isPositiveAction) {
    }
}
