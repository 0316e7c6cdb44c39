/*
 * Runs one JSON POST to the configured server on an AsyncTask and reports a MobileStatusResponse
 * to the callback. onPreExecute may show the callback's progress dialog, and doInBackground runs
 * doCall, inside a class-wide lock for blocking tasks. onPostExecute hands the result to
 * callback.onComplete, which by default dismisses the dialog. Failures are not thrown to the
 * caller; they come back as responses that carry an error code and a message from the build
 * configs.
 */
package com.tordaria.ingosdk.android.http.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.manager.IngoAsyncTaskUtils;
import com.tordaria.ingosdk.android.manager.IngoBuildConfigs;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.JsonDeserializer;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.util.DeviceUtils;
import com.tordaria.ingosdk.android.util.Logger;
import com.tordaria.ingosdk.android.util.NetworkUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiCallAsyncTask extends AsyncTask<Object, Void, MobileStatusResponse> {
    public final BaseApiCallAsyncTaskCallback callback;
    public final boolean showDialog;
    public final BaseRequest baseRequest;
    /**
     * When true, the call runs while holding LOCK, so blocking tasks of this class send their
     * requests one at a time; non-blocking tasks ignore the lock.
     */
    public final boolean blocking;
    private static final Logger logger = new Logger(ApiCallAsyncTask.class);
    /**
     * The lock is static, so every instance of this class shares it, but CustomApiCallAsyncTask
     * has its own separate lock.
     */
    public static final Object LOCK = new Object();

    /**
     * Defaults: the dialog is shown and the task does not block.
     */
    public ApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest) {
        this(callback, baseRequest, true, false);
    }

    public ApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest, boolean showDialog) {
        this(callback, baseRequest, showDialog, false);
    }

    public ApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest, boolean showDialog, boolean blocking) {
        this.callback = callback;
        this.baseRequest = baseRequest;
        this.showDialog = showDialog;
        this.blocking = blocking;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog appears only if this flag, the request's own showProgressMessage and an
        // Activity-backed callback all allow it.
        if (this.showDialog) {
            this.callback.safeShowProgressDialogForBaseRequest(this.baseRequest);
        }
    }

    @Override // android.os.AsyncTask
    public MobileStatusResponse doInBackground(Object... params) {
        if (this.blocking) {
            synchronized (LOCK) {
                return doCall();
            }
        }
        return doCall();
    }

    /**
     * Body serialization is delegated to the registered IngoAsyncTaskUtils; because this method is
     * public and non-final, a subclass can replace how the request is written.
     */
    public void writeDataForRequestObject(HttpURLConnection connection, Object requestObject) throws IOException {
        ((IngoAsyncTaskUtils) InstanceManager.getInstance().retrieveInstance(IngoAsyncTaskUtils.class)).writeDataForRequestObject(connection, requestObject);
    }

    private MobileStatusResponse doCall() {
        MobileStatusResponse mobileStatusResponse;
        String serverResponse;
        Context context = this.callback.getContext();
        // Emulators skip the connectivity check. On a device, a collected context counts as offline
        // and returns -1338 without connecting.
        if (DeviceUtils.isEmulator() || (context != null && NetworkUtil.isConnected(context))) {
            try {
                IngoBuildConfigs buildConfigs = (IngoBuildConfigs) InstanceManager.getInstance().retrieveInstance(IngoBuildConfigs.class);
                // The endpoint is the server URL with the request's method name appended; for
                // example, a base ending in "/api/" and the method "Login" give ".../api/Login".
                URL url = new URL(buildConfigs.getServerURL() + this.baseRequest.getMethodName());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Both the connect and the read timeout are 70000 ms, so a stalled server can hold
                // the background thread for over a minute before the call fails.
                connection.setReadTimeout(70000);
                connection.setConnectTimeout(70000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Type", "application/json");
                UserSession session = (UserSession) InstanceManager.getInstance().retrieveInstance(UserSession.class);
                // Session headers are sent only when they are set, so calls made before a session
                // exists go without them.
                if (session.getSessionID() != null) {
                    connection.addRequestProperty("SessionId", session.getSessionID());
                }
                if (session.getIovationBlackBox() != null) {
                    connection.addRequestProperty("IovationBlackBox", session.getIovationBlackBox());
                }
                // The body has to be written before the response is read, because
                // HttpURLConnection rejects request output once the response has been requested.
                writeDataForRequestObject(connection, this.baseRequest);
                IngoAsyncTaskUtils utils = (IngoAsyncTaskUtils) InstanceManager.getInstance().retrieveInstance(IngoAsyncTaskUtils.class);
                serverResponse = utils.getServerResponse(connection, this.baseRequest);
                JsonDeserializer deserializer = (JsonDeserializer) InstanceManager.getInstance().retrieveInstance(JsonDeserializer.class);
                // The JSON is parsed into the response class that the request names, so each
                // request type decides the concrete result type.
                mobileStatusResponse = deserializer.deserializeJsonIntoType(serverResponse, this.baseRequest.getResponseClass());
            } catch (Exception e) {
                logger.error("Encountered Exception while trying to execute request: " + e.toString(), e);
                mobileStatusResponse = new MobileStatusResponse();
                mobileStatusResponse.errorCode = -1;
                mobileStatusResponse.errorMessage = InstanceManager.getBuildConfigs().getNetworkIssueMessage();
            }
            return mobileStatusResponse;
        }
        MobileStatusResponse mobileStatusResponse2 = new MobileStatusResponse();
        mobileStatusResponse2.errorCode = -1338;
        mobileStatusResponse2.errorMessage = InstanceManager.getBuildConfigs().getNetworkDisabledMessage();
        return mobileStatusResponse2;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(MobileStatusResponse mobileStatusResponse) {
        // This runs on the main thread and only calls onComplete, so choosing between onSuccess
        // and onFailure is left to the callback.
        this.callback.onComplete(mobileStatusResponse);
    }
}
