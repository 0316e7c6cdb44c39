// Stand-in for a Google Play Core internal logger: formats the text with the arguments into the Android log.
package com.google.android.play.core.internal;

import android.util.Log;

public class zzag {
    public void zzd(String format, Object... args) {
        Log.d("PlayCore", String.format(format, args));
    }
}
