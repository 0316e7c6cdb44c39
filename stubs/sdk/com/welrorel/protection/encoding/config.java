// Stand-in for the Welrorel protection SDK's encoding settings.
package com.welrorel.protection.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class config {
    private config() {}

    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
