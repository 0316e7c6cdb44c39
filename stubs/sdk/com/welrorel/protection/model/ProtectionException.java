// Stand-in for the Welrorel protection SDK's checked failure, with its code and detail.
package com.welrorel.protection.model;

public class ProtectionException extends Exception {
    public int BuildConfig;
    public String protection;

    public ProtectionException() {}

    public ProtectionException(Throwable cause) {
        super(cause);
    }
}
