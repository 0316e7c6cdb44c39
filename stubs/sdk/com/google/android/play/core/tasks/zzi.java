// Stand-in for a Google Play Core task result object (no members are used).
package com.google.android.play.core.tasks;

public class zzi {
}
