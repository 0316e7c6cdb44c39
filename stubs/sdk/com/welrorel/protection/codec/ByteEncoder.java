// Stand-in for the Welrorel protection SDK's byte encoder: Base64 text of the bytes.
package com.welrorel.protection.codec;

import java.util.Base64;

public final class ByteEncoder {
    private ByteEncoder() {}

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
