// Stand-in for the Welrorel protection SDK's digest text codec: bytes as Base64 text.
package com.welrorel.protection.codec;

import android.util.Base64;

public final class Encoded {
    private Encoded() {}

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
