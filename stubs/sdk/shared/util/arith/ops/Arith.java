// Stand-in for the protection code's outlined int arithmetic; hands on to app/helpers/MiscHelpers.kt.
package shared.util.arith.ops;

import app.helpers.MiscHelpersKt;

public final class Arith {
    private Arith() {}

    /** Computes (a + b) - c - d. */
    public static int addThenSubtract(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }

    /** Computes a - b - c - d. */
    public static int subtractAll(int a, int b, int c, int d) {
        return MiscHelpersKt.subtractInts4(a, b, c, d);
    }

    /** Computes c + d - e (a % b is taken and not used). */
    public static int mixFive(int a, int b, int c, int d, int e) {
        return MiscHelpersKt.modThenAddSubtract(a, b, c, d, e);
    }
}
