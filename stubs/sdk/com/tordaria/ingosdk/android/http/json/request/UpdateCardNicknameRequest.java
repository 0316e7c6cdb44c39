// Stand-in for the Ingo SDK's UpdateCardNicknameRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class UpdateCardNicknameRequest extends BaseRequest {
    public String cardId;
    public String cardNickname;

    @Override
    public String getMethodName() {
        return "UpdateCardNickname";
    }
}
