// Stand-in for the Welrorel protection SDK's token suffix encoder: the bytes as the SDK's ByteEncoder gives them.
package com.welrorel.protection.b;

import com.welrorel.protection.codec.ByteEncoder;

public final class blockingGetToken {
    private blockingGetToken() {}

    public static String Protection(byte[] bytes) {
        return ByteEncoder.encode(bytes);
    }
}
