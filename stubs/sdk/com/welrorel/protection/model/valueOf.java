// Stand-in for the Welrorel protection SDK's wrapped failure: it keeps the cause's code and detail.
package com.welrorel.protection.model;

public final class valueOf extends ProtectionException {
    public valueOf(Throwable cause, int code, String detail) {
        super(cause);
        this.BuildConfig = code;
        this.protection = detail;
    }
}
