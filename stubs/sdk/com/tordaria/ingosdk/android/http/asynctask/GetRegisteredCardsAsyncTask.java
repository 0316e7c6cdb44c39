// Stand-in for the Ingo SDK's call that fetches the customer's registered cards.
package com.tordaria.ingosdk.android.http.asynctask;

import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.request.GetRegisteredCardsRequest;

public class GetRegisteredCardsAsyncTask extends ApiCallAsyncTask {
    public GetRegisteredCardsAsyncTask(BaseApiCallAsyncTaskCallback callback, GetRegisteredCardsRequest request) {
        super(callback, request);
    }
}
