// Stand-in for the protection code's outlined int arithmetic; hands on to app/helpers/MiscHelpers.kt.
package support.math.ops.impl;

import app.helpers.MiscHelpersKt;

public final class Arith {
    private Arith() {}

    /** Computes (a + b) - c - d. */
    public static int add(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }

    /** Computes a - b - c - d. */
    public static int subtract(int a, int b, int c, int d) {
        return MiscHelpersKt.subtractInts4(a, b, c, d);
    }

    /** Computes (a + b) - c - d - e. */
    public static int offset(int a, int b, int c, int d, int e) {
        return MiscHelpersKt.addSubtractInts5(a, b, c, d, e);
    }

    /** Computes c + d - e (a % b is taken and not used). */
    public static int blend(int a, int b, int c, int d, int e) {
        return MiscHelpersKt.modThenAddSubtract(a, b, c, d, e);
    }
}
