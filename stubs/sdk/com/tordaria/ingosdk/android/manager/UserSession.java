// Stand-in for the Ingo SDK's session of the signed-in check-deposit customer.
package com.tordaria.ingosdk.android.manager;

import com.tordaria.ingosdk.android.http.json.model.Customer;
import com.tordaria.ingosdk.android.http.json.response.MobileCardResponse;
import com.tordaria.ingosdk.android.http.json.response.RewardsResponse;

public final class UserSession {
    private String sessionID;
    private String iovationBlackBox;
    private Customer customer;
    private MobileCardResponse mobileCardResponse;
    private RewardsResponse rewardsResponse;

    /** The customer the host enrolled; the SSO token it got for them serves as the session id. */
    public void start(String customerId, String ssoToken, String blackBox) {
        customer = new Customer();
        customer.customerId = customerId;
        sessionID = ssoToken;
        iovationBlackBox = blackBox;
    }

    public void reset() {
        sessionID = null;
        iovationBlackBox = null;
        customer = null;
        mobileCardResponse = null;
        rewardsResponse = null;
    }

    public boolean isSessionValid() {
        return sessionID != null && customer != null;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getIovationBlackBox() {
        return iovationBlackBox;
    }

    public Customer getCustomer() {
        return customer;
    }

    public MobileCardResponse getMobileCardResponse() {
        return mobileCardResponse;
    }

    public void setMobileCardResponse(MobileCardResponse mobileCardResponse) {
        this.mobileCardResponse = mobileCardResponse;
    }

    public RewardsResponse getRewardsResponse() {
        return rewardsResponse;
    }
}
