// Stand-in for the protection code's outlined int arithmetic (cf. app/helpers/MiscHelpers.kt).
package ext.util.math.bits;

public final class IntMath {
    private IntMath() {}

    /** Computes (a + b) - c - d. */
    public static int combine(int a, int b, int c, int d) {
        return a + b - c - d;
    }
}
