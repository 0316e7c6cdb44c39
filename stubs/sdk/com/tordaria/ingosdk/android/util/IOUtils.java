// Stand-in for the Ingo SDK's stream helpers.
package com.tordaria.ingosdk.android.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {
    /** Closes a stream that may be null, ignoring a failure to close. */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
