// Stand-in for the protection code's counter arithmetic: (a + b) - c - d.
package util.internal.math.ops;

public final class StateMath {
    private StateMath() {}

    public static int step(int a, int b, int c, int d) {
        return a + b - c - d;
    }
}
