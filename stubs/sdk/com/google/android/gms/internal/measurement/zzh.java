// Stand-in for a Google Play measurement internal: logs a name, a count and a list.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.List;

public final class zzh {
    private zzh() {}

    public static void zzh(String name, int count, List<?> list) {
        Log.d("Measurement", name + " " + count + " " + list);
    }
}
