// Stand-in for the runtime's int helpers used by the obfuscated control flow.
package runtime.math.ops.helpers;

public final class IntOps {
    private IntOps() {}

    public static int combine(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    public static int merge(int a, int b, int c, int d) {
        return a - b - c - d;
    }
}
