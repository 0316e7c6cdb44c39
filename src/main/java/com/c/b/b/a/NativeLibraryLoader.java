/*
 * Loads a native library when the class is first initialized, then runs arithmetic over the three
 * static counters. None of those values leaves this class.
 */
package com.c.b.b.a;

import app.helpers.MiscHelpersKt;

public class NativeLibraryLoader {
    // Opaque-predicate counters; they only steer control flow.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private static int branchSeed = 1;

    static {
        // The library loads before any counter step. If System.loadLibrary throws
        // UnsatisfiedLinkError, class initialization stops before any counter changes.
        System.loadLibrary("a13e15");
        int i = primaryCounter;
        int i2 = i + 9;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 49;
        int i5 = i4 % 128;
        secondaryCounter = i5;
        int i6 = i4 % 2;
        boolean parityFlag = false;
        // Nothing in this class assigns branchSeed, so it stays 1. (1 + 47) % 2 is 0, so the else
        // branch runs and parityFlag stays false.
        if ((branchSeed + 47) % 2 != 0) {
            int i7 = MiscHelpersKt.addSubtractInts4(i, 98, 0, 1);
            secondaryCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = i + 33;
            secondaryCounter = i9 % 128;
            parityFlag = i9 % 2 == 0;
        } else {
            int i7 = i5 + 23;
            int i8 = i7 % 128;
            primaryCounter = i8;
            int i9 = i7 % 2;
            int i10 = i8 + 35;
            int i11 = i10 % 128;
            secondaryCounter = i11;
            int i12 = i10 % 2;
            int i13 = i11 + 27;
            primaryCounter = i13 % 128;
            int i14 = i13 % 2;
        }
        int i15 = secondaryCounter;
        if (parityFlag) {
            int i16 = i15 + 79;
            primaryCounter = i16 % 128;
            if (i16 % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            // Traced from the starting values, secondaryCounter is 108 here. So i16 is 175 and
            // primaryCounter becomes 47, and because 175 is odd the throw is skipped.
            int i16 = i15 + 67;
            primaryCounter = i16 % 128;
            if (i16 % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }
}
