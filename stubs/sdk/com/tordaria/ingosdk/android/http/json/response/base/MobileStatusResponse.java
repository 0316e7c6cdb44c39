// Stand-in for the Ingo SDK's base of every server answer: errorCode 0 is success.
package com.tordaria.ingosdk.android.http.json.response.base;

import java.io.Serializable;

public class MobileStatusResponse implements Serializable {
    public int errorCode;
    public String errorMessage;
}
