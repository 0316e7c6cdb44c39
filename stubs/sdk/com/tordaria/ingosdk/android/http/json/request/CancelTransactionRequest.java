// Stand-in for the Ingo SDK's CancelTransactionRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class CancelTransactionRequest extends BaseRequest {
    public String transactionId;
    public String cancelLocation;
    public String cancelReason;

    @Override
    public String getMethodName() {
        return "CancelTransaction";
    }
}
