// Stand-in for the protection code's outlined int arithmetic (cf. app/helpers/MiscHelpers.kt).
package shared.util.arith.ops;

public final class Arith {
    private Arith() {}

    /** Computes (a + b) - c - d. */
    public static int addThenSubtract(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /** Computes a - b - c - d. */
    public static int subtractAll(int a, int b, int c, int d) {
        return a - b - c - d;
    }

    /** Computes c + d - e; a and b (value and parity modulus) are not used, as in modThenAddSubtract. */
    public static int mixFive(int a, int b, int c, int d, int e) {
        return c + d - e;
    }
}
