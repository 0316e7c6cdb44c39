// Stand-in for the Ingo SDK's logger (android.util.Log under the class's name).
package com.tordaria.ingosdk.android.util;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(Class<?> type) {
        tag = type.getSimpleName();
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("IngoSdk", Log.DEBUG);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
