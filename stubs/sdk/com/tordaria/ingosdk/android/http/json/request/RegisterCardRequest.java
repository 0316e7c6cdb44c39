// Stand-in for the Ingo SDK's RegisterCardRequest.
package com.tordaria.ingosdk.android.http.json.request;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;

public class RegisterCardRequest extends BaseRequest {
    public String cardNickname;
    public String expirationMonthYear;
    public String zip;
    public String nameOnCard;
    public String cardNumber;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String state;

    @Override
    public String getMethodName() {
        return "RegisterCard";
    }
}
