// Stand-in for the protection code's outlined int arithmetic (cf. app/helpers/MiscHelpers.kt).
package app.util.math.ops;

public final class Arith {
    private Arith() {}

    /** Computes c + d - e; a and b (value and parity modulus) are not used, as in modThenAddSubtract. */
    public static int combine(int a, int b, int c, int d, int e) {
        return c + d - e;
    }

    /** Computes (a + b) - c - d. */
    public static int reduce(int a, int b, int c, int d) {
        return a + b - c - d;
    }
}
