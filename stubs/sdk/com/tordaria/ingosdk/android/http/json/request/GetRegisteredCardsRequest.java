// Stand-in for the Ingo SDK's GetRegisteredCardsRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import com.tordaria.ingosdk.android.http.json.response.MobileCardResponse;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;

public class GetRegisteredCardsRequest extends BaseRequest {
    @Override
    public String getMethodName() {
        return "GetRegisteredCards";
    }

    @Override
    public Class<? extends MobileStatusResponse> getResponseClass() {
        return MobileCardResponse.class;
    }
}
