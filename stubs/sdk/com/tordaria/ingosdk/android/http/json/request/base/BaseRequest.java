// Stand-in for the Ingo SDK's base request: the method name that is appended to the SDK's host and the answer type.
package com.tordaria.ingosdk.android.http.json.request.base;

import android.app.Activity;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;

public abstract class BaseRequest {
    public transient boolean showProgressMessage = true;

    public abstract String getMethodName();

    public Class<? extends MobileStatusResponse> getResponseClass() {
        return MobileStatusResponse.class;
    }

    public String getProgressMessage(Activity activity) {
        return activity == null ? null : activity.getString(R.string.json_request_default);
    }
}
