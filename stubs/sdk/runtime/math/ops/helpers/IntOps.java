// Stand-in for the runtime's int helpers used by the obfuscated control flow; hands on to app/helpers/MiscHelpers.kt.
package runtime.math.ops.helpers;

import app.helpers.MiscHelpersKt;

public final class IntOps {
    private IntOps() {}

    public static int combine(int a, int b, int c, int d) {
        return MiscHelpersKt.addSubtractInts4(a, b, c, d);
    }

    public static int merge(int a, int b, int c, int d) {
        return MiscHelpersKt.subtractInts4(a, b, c, d);
    }
}
