// Stand-in for the Welrorel protection SDK's failure detail encoder: the detail, or empty text when there is none.
package com.welrorel.protection.encoding;

public final class DetailEncoder {
    private DetailEncoder() {}

    public static String encode(String detail) {
        return detail == null ? "" : detail;
    }
}
