// Stand-in for the Welrorel protection SDK's token version record: its version text and its number.
package com.welrorel.protection.j;

public final class getToken {
    public String Protection_2;
    public int protection_2;
}
