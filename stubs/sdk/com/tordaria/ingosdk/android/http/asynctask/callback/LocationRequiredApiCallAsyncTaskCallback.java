// Stand-in for the Ingo SDK's callback of calls that need the device location; a location failure offers a retry.
package com.tordaria.ingosdk.android.http.asynctask.callback;

import android.content.Context;

public abstract class LocationRequiredApiCallAsyncTaskCallback extends BaseApiCallAsyncTaskCallback {
    public LocationRequiredApiCallAsyncTaskCallback(Context context) {
        super(context);
    }

    public abstract void onLocationErrorRetry();
}
