/*
 * Pairs a TokenSelection with a TokenRegistration and gives value equality and hashing over both.
 * equals compares selected first and registration second. As in TokenHolder, its own two static
 * counters are rewritten on each call, and their parity picks the branch taken.
 */
package com.welrorel.protection.token;

import com.welrorel.protection.model.TokenRegistration;
import com.welrorel.protection.model.TokenSelection;

public final class TokenKey {
    // Counters mixed into every call; their parity selects the branch that runs.
    private static int flowState = 0;
    private static int flowCounter = 1;
    public TokenSelection selected;
    public TokenRegistration registration;

    /**
     * Leaves both fields null. They must be set before equals or hashCode, which call methods on
     * them.
     */
    public TokenKey() {}

    public TokenKey(TokenSelection selected, TokenRegistration registration) {
        this.selected = selected;
        this.registration = registration;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowState;
        // The comparison runs only when flowState + 49 is odd. For example, flowState 0 gives 49.
        int i2 = i + 50 - 1;
        int i3 = i2 % 128;
        flowCounter = i3;
        if ((i2 % 2 == 0 ? 74 : 43) == 43) {
            if ((this == obj ? 37 : 87) != 87) {
                int i4 = i3 & ~0x59 | ~i3 & 0x59;
                int i5 = (i3 & 0x59) << 1;
                // The sum is flowCounter + 89. After the first step sets flowCounter to 49, this
                // gives 138, which is even, so true is returned.
                int i6 = (i4 & i5) + (i4 | i5);
                flowState = i6 % 128;
                if ((i6 % 2 != 0 ? 96 : 61) != 61) {
                    try {
                        int i7 = 37 / 0;
                        return true;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return true;
            }
            if ((obj != null ? 0 : 1) == 0) {
                i += 95;
                int i4 = i - 1;
                int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                Class<?> c = obj.getClass();
                // The check compares exact classes rather than using instanceof.
                if ((TokenKey.class != c ? 1 : 0) != 1) {
                    TokenKey tokenKey = (TokenKey) obj;
                    if ((!this.selected.equals(tokenKey.selected) ? 1 : 0) != 0) {
                        int i7 = flowCounter;
                        int i8 = ((i7 | 0x73) << 1) - (i7 ^ 0x73);
                        flowState = i8 % 128;
                        int i9 = i8 % 2;
                        // This is flowCounter + 7. A selected mismatch returns false when that sum
                        // is even.
                        int i10 = ((i7 | 7) << 1) - (~i7 & 7 | i7 & ~7);
                        flowState = i10 % 128;
                        if ((i10 % 2 != 0 ? 60 : 13) != 60) {
                            return false;
                        }
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // Once selected matches, registration equality is the result. It is returned
                    // when flowState + 5 is odd.
                    boolean equals = this.registration.equals(tokenKey.registration);
                    int i7 = flowState;
                    int i8 = i7 & 5;
                    int i9 = i8 + (i7 ^ 5 | i8);
                    flowCounter = i9 % 128;
                    if ((i9 % 2 == 0 ? 65 : 72) != 65) {
                        return equals;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // A null or other-class argument returns false when flowCounter + 71 is even.
            int i4 = flowCounter + 72 - 1;
            flowState = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : 1) == 1) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final int hashCode() {
        int i = flowState;
        int i2 = i & 0x27;
        // This is flowState + 39, written as XOR plus twice the AND.
        int i3 = ((i | 0x27) & ~i2) + (i2 << 1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        int i5 = this.selected.hashCode() * 31;
        int i6 = -(-this.registration.hashCode());
        int i7 = ~i6 & i5 | ~i5 & i6;
        int i8 = -(-((i5 & i6) << 1));
        // i9 is selected*31 + registration, with the addition expressed bitwise and overflow
        // wrapping.
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        int i10 = flowState;
        int i11 = (i10 ^ 0x4f | i10 & 0x4f) << 1;
        int i12 = -(~i10 & 0x4f | i10 & ~0x4f);
        // i13 is flowState + 79. A flowState of 0 gives 79, which is odd, so the hash is returned.
        int i13 = (i11 & i12) + (i12 | i11);
        flowCounter = i13 % 128;
        if ((i13 % 2 == 0 ? 1 : 0) != 1) {
            return i9;
        }
        try {
            int i14 = 12 / 0;
            return i9;
        } catch (Throwable th) {
            throw th;
        }
    }
}
