// Stand-in for a Google Play measurement internal enum (only its name is read).
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
