// Stand-in for the Ingo SDK's fraud-check (Iovation) interface, which the host app implements.
package com.tordaria.ingosdk.android.manager;

import android.content.Context;

public interface IovationHelper {
    /** The device black box sent with the SDK's requests; null sends none. */
    String getBlackBox(Context context);
}
