// Stand-in for the Welrorel protection SDK's token provider: only its Token type is named (a result's error token).
package com.welrorel.protection;

public final class TokenProvider {
    private TokenProvider() {}

    public static final class Token {}
}
