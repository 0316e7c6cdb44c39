// Stand-in for the Welrorel protection SDK's failure that a token reports: its kind and detail.
package com.welrorel.protection.i;

public class ProtectionException extends Exception {
    public int kind;
    public String detail;
}
