// Stand-in for the Welrorel protection SDK's token source encoder: the source's name.
package com.welrorel.protection.encoding;

import com.welrorel.protection.source.TokenSource;

public final class SourceEncoder {
    private SourceEncoder() {}

    public static String encode(TokenSource source) {
        return DetailEncoder.encode(source.name);
    }
}
