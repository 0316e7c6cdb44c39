// Stand-in for the protection code's counter arithmetic: (a + b) - c - d, as app/helpers/MiscHelpers.kt computes it.
package generated.outline.shared.math;

import app.helpers.MiscHelpersKt;

public final class Arithmetic {
    private Arithmetic() {}

    public static int combine(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }
}
