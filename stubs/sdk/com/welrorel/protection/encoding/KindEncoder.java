// Stand-in for the Welrorel protection SDK's failure kind encoder: the kind's number as text.
package com.welrorel.protection.encoding;

public final class KindEncoder {
    private KindEncoder() {}

    public static String encode(int kind) {
        return String.valueOf(kind);
    }
}
