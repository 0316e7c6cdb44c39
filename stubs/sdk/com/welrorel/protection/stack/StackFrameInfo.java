// Stand-in for the Welrorel protection SDK's stack frame record.
package com.welrorel.protection.stack;

public final class StackFrameInfo {
    public final String className;
    public final String methodName;
    public final int lineNumber;

    public StackFrameInfo(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
