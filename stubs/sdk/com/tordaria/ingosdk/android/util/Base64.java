// Stand-in for the Ingo SDK's Base64 codec (decoding through java.util.Base64).
package com.tordaria.ingosdk.android.util;

import java.io.IOException;

public final class Base64 {
    public static byte[] decode(String text) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
