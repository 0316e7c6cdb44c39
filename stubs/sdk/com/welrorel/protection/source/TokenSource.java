// Stand-in for the Welrorel protection SDK's token source: the name it reports.
package com.welrorel.protection.source;

public final class TokenSource {
    public String name;
}
