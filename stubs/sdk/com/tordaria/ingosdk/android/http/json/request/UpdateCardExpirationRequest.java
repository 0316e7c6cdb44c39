// Stand-in for the Ingo SDK's UpdateCardExpirationRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class UpdateCardExpirationRequest extends BaseRequest {
    public String cardId;
    public String expirationMonthYear;

    @Override
    public String getMethodName() {
        return "UpdateCardExpiration";
    }
}
