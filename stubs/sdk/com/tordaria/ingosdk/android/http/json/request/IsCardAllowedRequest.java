// Stand-in for the Ingo SDK's IsCardAllowedRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import com.tordaria.ingosdk.android.http.json.response.BooleanResponse;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;

public class IsCardAllowedRequest extends BaseRequest {
    public String cardNumber;

    @Override
    public String getMethodName() {
        return "IsCardAllowed";
    }

    @Override
    public Class<? extends MobileStatusResponse> getResponseClass() {
        return BooleanResponse.class;
    }
}
