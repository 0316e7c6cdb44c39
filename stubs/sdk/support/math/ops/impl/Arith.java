// Stand-in for the protection code's outlined int arithmetic (cf. app/helpers/MiscHelpers.kt).
package support.math.ops.impl;

public final class Arith {
    private Arith() {}

    /** Computes (a + b) - c - d. */
    public static int add(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /** Computes a - b - c - d. */
    public static int subtract(int a, int b, int c, int d) {
        return a - b - c - d;
    }

    /** Computes (a + b) - c - d - e. */
    public static int offset(int a, int b, int c, int d, int e) {
        return a + b - c - d - e;
    }

    /** Computes c + d - e; a and b (value and parity modulus) are not used, as in modThenAddSubtract. */
    public static int blend(int a, int b, int c, int d, int e) {
        return c + d - e;
    }
}
