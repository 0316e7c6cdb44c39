// Stand-in for the Ingo SDK's DeleteCardRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class DeleteCardRequest extends BaseRequest {
    public String cardId;

    @Override
    public String getMethodName() {
        return "DeleteCard";
    }
}
