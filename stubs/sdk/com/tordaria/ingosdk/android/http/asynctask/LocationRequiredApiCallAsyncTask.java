// Stand-in for the Ingo SDK's call that needs the device location (card registration).
package com.tordaria.ingosdk.android.http.asynctask;

import com.tordaria.ingosdk.android.http.asynctask.callback.LocationRequiredApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class LocationRequiredApiCallAsyncTask extends ApiCallAsyncTask {
    public LocationRequiredApiCallAsyncTask(LocationRequiredApiCallAsyncTaskCallback callback, BaseRequest request) {
        super(callback, request);
    }
}
