// Stand-in for the Welrorel protection SDK's token suffix encoder: the bytes as the SDK's Encoded gives them (Base64 text).
package com.welrorel.protection.b;

import com.welrorel.protection.codec.Encoded;

public final class blockingGetToken {
    private blockingGetToken() {}

    public static String Protection(byte[] bytes) {
        return Encoded.encode(bytes);
    }
}
