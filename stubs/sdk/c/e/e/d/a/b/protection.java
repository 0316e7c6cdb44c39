// Stand-in for the Welrorel protection SDK's byte codec; it passes bytes through unchanged (it encodes and decodes nothing).
package c.e.e.d.a.b;

public final class protection {
    private protection() {}

    public static byte[] getToken(byte[] bytes) {
        return bytes.clone();
    }

    public static byte[] blockingGetToken(byte[] bytes) {
        return bytes.clone();
    }
}
