// Stand-in for the Ingo SDK's callback of its server calls: errorCode 0 is success, anything else a failure.
package com.tordaria.ingosdk.android.http.asynctask.callback;

import android.content.Context;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.asynctask.callback.AsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.ui.dialog.ShowAttentionDialog;

public abstract class BaseApiCallAsyncTaskCallback extends AsyncTaskCallback<MobileStatusResponse> {
    public BaseApiCallAsyncTaskCallback(Context context) {
        super(context);
    }

    @Override
    public void onComplete(Object result) {
        super.onComplete(result);
        MobileStatusResponse response = (MobileStatusResponse) result;
        if (response == null || response.errorCode != 0) onFailure(response);
        else onSuccess(response);
    }

    /** Shows the server's message (the network message when there was no answer). */
    @Override
    public void onFailure(MobileStatusResponse response) {
        Context context = getContext();
        if (getActivity() == null || getActivity().isFinishing()) return;
        String message = response == null ? null : response.errorMessage;
        ShowAttentionDialog.showAttentionDialog(context, context.getClass(),
                message != null ? message : context.getString(R.string.ingo_network_issue_message),
                context.getString(R.string.dialog_attention_dismiss_action), null, null, null);
    }
}
