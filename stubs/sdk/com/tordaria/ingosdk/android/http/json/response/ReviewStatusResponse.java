// Stand-in for the Ingo SDK's check review answer.
package com.tordaria.ingosdk.android.http.json.response;

import com.tordaria.ingosdk.android.http.json.model.TransactionData;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;

public class ReviewStatusResponse extends MobileStatusResponse {
    public TransactionData transactionData;
}
