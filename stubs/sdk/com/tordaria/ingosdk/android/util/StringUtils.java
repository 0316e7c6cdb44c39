// Stand-in for the Ingo SDK's string checks.
package com.tordaria.ingosdk.android.util;

public final class StringUtils {
    public static boolean isStringEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNumber(String value) {
        return value != null && value.matches("\\d+");
    }
}
