// Stand-in for the Welrorel protection SDK's byte encoder: bytes as Encoded gives them (Base64 text).
package com.welrorel.protection.codec;

public final class ByteEncoder {
    private ByteEncoder() {}

    public static String encode(byte[] bytes) {
        return Encoded.encode(bytes);
    }
}
