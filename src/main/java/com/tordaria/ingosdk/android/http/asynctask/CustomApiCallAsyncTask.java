/*
 * A variant of the API call task that targets a URL given by the caller and sends either a GET or
 * a JSON POST. The AsyncTask flow is the same: an optional progress dialog before, doCall in the
 * background (serialized on this class's own LOCK when blocking), and callback.onComplete after.
 * Between reading the body and parsing it, an optional HttpStatusHandler can replace the result
 * based on the HTTP status code. Errors come back as MobileStatusResponse values with code -1 or
 * -1338 instead of being thrown.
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
import java.net.SocketException;
import java.net.URL;

public class CustomApiCallAsyncTask extends AsyncTask<Object, Void, MobileStatusResponse> {
    public final BaseApiCallAsyncTaskCallback callback;
    public final String url;
    public final boolean post;
    public final BaseRequest baseRequest;
    public final boolean showDialog;
    public final boolean blocking;
    /**
     * This handler is optional and is read once per call inside doCall on the background thread,
     * so it must be set before execute for that call to use it.
     */
    public HttpStatusHandler handler;
    private static final Logger logger = new Logger(ApiCallAsyncTask.class);
    public static final Object LOCK = new Object();

    /**
     * Returning null means the status needs no special handling and the body is parsed as usual; a
     * non-null response becomes the task result unchanged.
     */
    public interface HttpStatusHandler {
        MobileStatusResponse handleHttpStatus(int statusCode);
    }

    /**
     * Defaults: the dialog is shown and the task does not block.
     */
    public CustomApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest, String url, boolean post) {
        this(callback, baseRequest, url, true, post);
    }

    public CustomApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest, String url, boolean showDialog, boolean post) {
        this(callback, baseRequest, url, showDialog, false, post);
    }

    public CustomApiCallAsyncTask(BaseApiCallAsyncTaskCallback callback, BaseRequest baseRequest, String url, boolean showDialog, boolean blocking, boolean post) {
        this.callback = callback;
        this.baseRequest = baseRequest;
        this.showDialog = showDialog;
        this.blocking = blocking;
        this.url = url;
        this.post = post;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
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

    public void writeDataForRequestObject(HttpURLConnection connection, Object requestObject) throws IOException {
        ((IngoAsyncTaskUtils) InstanceManager.getInstance().retrieveInstance(IngoAsyncTaskUtils.class)).writeDataForRequestObject(connection, requestObject);
    }

    private MobileStatusResponse doCall() {
        MobileStatusResponse mobileStatusResponse;
        String serverResponse;
        Context context = this.callback.getContext();
        // Emulators skip the connectivity check; on a device, a collected context or no
        // connectivity gives -1338 with the network-disabled message.
        if (DeviceUtils.isEmulator() || (context != null && NetworkUtil.isConnected(context))) {
            try {
                IngoBuildConfigs buildConfigs = (IngoBuildConfigs) InstanceManager.getInstance().retrieveInstance(IngoBuildConfigs.class);
                // The URL is used exactly as given, with no server base URL prepended.
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(70000);
                connection.setConnectTimeout(70000);
                connection.setRequestMethod(this.post ? "POST" : "GET");
                connection.setDoInput(true);
                // Output is enabled only for POST; a GET carries no body, although it still sends
                // the JSON Content-Type header.
                connection.setDoOutput(this.post);
                connection.addRequestProperty("Content-Type", "application/json");
                UserSession session = (UserSession) InstanceManager.getInstance().retrieveInstance(UserSession.class);
                if (session.getSessionID() != null) {
                    connection.addRequestProperty("SessionId", session.getSessionID());
                }
                if (session.getIovationBlackBox() != null) {
                    connection.addRequestProperty("IovationBlackBox", session.getIovationBlackBox());
                }
                // Only a POST writes the request object; for a GET, the request supplies just the
                // progress message and the response class.
                if (this.post) {
                    writeDataForRequestObject(connection, this.baseRequest);
                }
                IngoAsyncTaskUtils utils = (IngoAsyncTaskUtils) InstanceManager.getInstance().retrieveInstance(IngoAsyncTaskUtils.class);
                serverResponse = utils.getServerResponse(connection, this.baseRequest);
                // An empty or null body falls back to the text of the HTTP status line, such as
                // "Not Found" for a 404; that text then goes to the handler check and the
                // deserializer.
                if (serverResponse == null || serverResponse.length() < 1) {
                    serverResponse = connection.getResponseMessage();
                }
                HttpStatusHandler handler = this.handler;
                // The handler runs after the body has been read; a missing handler or a null
                // result falls through to normal parsing.
                if (handler != null && (mobileStatusResponse = handler.handleHttpStatus(connection.getResponseCode())) != null) {
                    return mobileStatusResponse;
                }
                JsonDeserializer deserializer = (JsonDeserializer) InstanceManager.getInstance().retrieveInstance(JsonDeserializer.class);
                mobileStatusResponse = deserializer.deserializeJsonIntoType(serverResponse, this.baseRequest.getResponseClass());
            } catch (SocketException e) {
                logger.error("Encountered Socket Exception while trying to execute request: " + e.toString(), e);
                mobileStatusResponse = new MobileStatusResponse();
                mobileStatusResponse.errorCode = -1338;
                mobileStatusResponse.errorMessage = InstanceManager.getBuildConfigs().getNetworkIssueMessage();
            } catch (Exception e2) {
                logger.error("Encountered Exception while trying to execute request: " + e2.toString(), e2);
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
        this.callback.onComplete(mobileStatusResponse);
    }

    public void setHttpStatusHandler(HttpStatusHandler handler) {
        this.handler = handler;
    }
}
