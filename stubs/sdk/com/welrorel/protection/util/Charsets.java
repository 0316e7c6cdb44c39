// Stand-in for the Welrorel protection SDK's charset constants.
package com.welrorel.protection.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    private Charsets() {}

    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
