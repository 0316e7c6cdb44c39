/*
 * Base for callbacks of background calls: it holds the caller's Context through a weak reference
 * and, when that Context is an Activity, an indeterminate, non-cancelable ProgressDialog. Tasks
 * call the show methods before work starts and onComplete afterwards, and the default onComplete
 * dismisses the dialog. Subclasses supply onSuccess and onFailure for typed results.
 */
package com.tordaria.ingosdk.android.asynctask.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import com.tordaria.ingosdk.android.util.StringUtils;

import java.lang.ref.WeakReference;

public abstract class AsyncTaskCallback<T> {
    /**
     * The reference is weak so the callback does not keep the Context alive; once it is collected,
     * getContext and getActivity return null.
     */
    private final WeakReference<Context> contextReference;
    /**
     * This is null for non-Activity contexts, so every show and dismiss method checks it first.
     */
    private final ProgressDialog progressDialog;

    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public final Activity getActivity() {
        if (this.contextReference.get() instanceof Activity) {
            return (Activity) this.contextReference.get();
        }
        return null;
    }

    public final Context getContext() {
        return this.contextReference.get();
    }

    public abstract void onFailure(T t);

    public void onComplete(Object result) {
        safeDismissProgressDialog();
    }

    public abstract void onSuccess(T t);

    public final void safeDismissProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Nothing is shown unless the request asks for a progress message; the message text is built
     * from the current Activity, which may be null.
     */
    public final void safeShowProgressDialogForBaseRequest(BaseRequest baseRequest) {
        if (baseRequest.showProgressMessage) {
            safeShowProgressDialogForMessage(baseRequest.getProgressMessage(getActivity()));
        }
    }

    /**
     * The call is skipped for an empty message, or when the dialog is absent or already showing,
     * so repeated calls do not stack dialogs.
     */
    public final void safeShowProgressDialogForMessage(String message) {
        if (!StringUtils.isStringEmpty(message)) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null && !progressDialog.isShowing()) {
                ProgressDialog progressDialog2 = this.progressDialog;
                progressDialog2.setMessage(message);
                progressDialog2.getWindow().addFlags(128);
                progressDialog2.show();
            }
        }
    }

    /**
     * The Context must still be reachable, since the resource string is read through getContext().
     */
    public final void safeShowProgressDialogForMessageStringResourceId(int stringResourceId) {
        safeShowProgressDialogForMessage(getContext().getString(stringResourceId));
    }

    private AsyncTaskCallback(Context context, boolean createDialog) {
        this.contextReference = new WeakReference<>(context);
        if (createDialog) {
            this.progressDialog = createProgressDialog();
        } else {
            this.progressDialog = null;
        }
    }

    /**
     * A dialog is created only for an Activity context; an application or service context gives a
     * callback without one.
     */
    public AsyncTaskCallback(Context context) {
        this(context, context instanceof Activity);
    }
}
