// Stand-in for the protection SDK's decoding stream; it passes bytes through unchanged (it decodes nothing).
package com.guard.core;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class DecodingInputStream extends FilterInputStream {
    public DecodingInputStream(InputStream in, int a, int b, short c, int d, int e) {
        super(in);
    }
}
