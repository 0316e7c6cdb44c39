// Stand-in for the Ingo SDK's yes/no answer.
package com.tordaria.ingosdk.android.http.json.response;

import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;

public class BooleanResponse extends MobileStatusResponse {
    public boolean value;
}
