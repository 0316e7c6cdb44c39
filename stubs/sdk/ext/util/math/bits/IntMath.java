// Stand-in for the protection code's outlined int arithmetic; hands on to app/helpers/MiscHelpers.kt.
package ext.util.math.bits;

import app.helpers.MiscHelpersKt;

public final class IntMath {
    private IntMath() {}

    /** Computes (a + b) - c - d. */
    public static int combine(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }
}
