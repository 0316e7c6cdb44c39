// Stand-in for the Ingo SDK's rewards answer.
package com.tordaria.ingosdk.android.http.json.response;

import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import java.util.List;

public class RewardsResponse extends MobileStatusResponse {
    public List<Object> campaignRewards;
}
