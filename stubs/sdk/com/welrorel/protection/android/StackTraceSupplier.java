// Stand-in for the Welrorel device-info collector's stack reader: the calling thread's frames.
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.stack.StackFrameInfo;

final class StackTraceSupplier {
    private StackTraceSupplier() {}

    static Supplier<StackFrameInfo[]> create() {
        return () -> {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            StackFrameInfo[] frames = new StackFrameInfo[trace.length];
            for (int i = 0; i < trace.length; i++) {
                frames[i] = new StackFrameInfo(trace[i].getClassName(), trace[i].getMethodName(), trace[i].getLineNumber());
            }
            return frames;
        };
    }
}
