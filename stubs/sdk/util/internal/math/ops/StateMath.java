// Stand-in for the protection code's counter arithmetic: (a + b) - c - d, as app/helpers/MiscHelpers.kt computes it.
package util.internal.math.ops;

import app.helpers.MiscHelpersKt;

public final class StateMath {
    private StateMath() {}

    public static int step(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }
}
