// Stand-in for the protection code's outlined int arithmetic; hands on to app/helpers/MiscHelpers.kt.
package app.util.math.ops;

import app.helpers.MiscHelpersKt;

public final class Arith {
    private Arith() {}

    /** Computes c + d - e (a % b is taken and not used). */
    public static int combine(int a, int b, int c, int d, int e) {
        return MiscHelpersKt.modThenAddSubtract(a, b, c, d, e);
    }

    /** Computes (a + b) - c - d. */
    public static int reduce(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }
}
