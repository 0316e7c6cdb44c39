// Stand-in for the protection code's counter arithmetic: (a + b) - c - d.
package generated.outline.shared.math;

public final class Arithmetic {
    private Arithmetic() {}

    public static int combine(int a, int b, int c, int d) {
        return a + b - c - d;
    }
}
