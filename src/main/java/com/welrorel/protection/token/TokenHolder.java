/*
 * Holds a build configuration, a protection object and a TokenKey, and gives holders value
 * equality and hashing over those three fields. It also builds read-only maps: entriesToMap passes
 * its entries to toUnmodifiableMap, which copies them into a HashMap and wraps it. The static
 * helpers, equals and hashCode each rewrite the two static counters. Because of that, which branch
 * a call takes depends on the calls made before it, on any thread.
 */
package com.welrorel.protection.token;

import app.helpers.MiscHelpersKt;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TokenHolder {
    // Counters mixed into every call; their parity selects the branch that runs.
    private static int flowState = 0;
    private static int flowCounter = 1;
    private TokenKey tokenKey;
    public com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.data.ProtectionData> protection;
    public BuildConfig buildConfig;

    /**
     * Leaves all three fields null. equals and hashCode call methods on every field, so the fields
     * must be assigned before either is used.
     */
    public TokenHolder() {}

    public TokenHolder(BuildConfig buildConfig, com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.data.ProtectionData> protection, TokenKey tokenKey) {
        this.buildConfig = buildConfig;
        this.protection = protection;
        this.tokenKey = tokenKey;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> entriesToMap(Map.Entry<K, V>... entries) {
        // The counter becomes flowState + 77. At the starting value 0 this gives 77, which is odd,
        // so the built map is returned.
        int i = flowState + 78 - 1;
        flowCounter = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        // Arrays.asList wraps the varargs array without copying it.
        List<Map.Entry<K, V>> list = Arrays.asList(entries);
        if (i2 != 0) {
            return toUnmodifiableMap(list);
        }
        toUnmodifiableMap(list);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * A later entry with a duplicate key replaces the earlier value. Null keys and values are
     * accepted, because HashMap allows them.
     */
    public static <K, V> Map<K, V> toUnmodifiableMap(Iterable<Map.Entry<K, V>> entries) {
        HashMap<K, V> hashMap = new HashMap<>();
        Iterator<Map.Entry<K, V>> it = entries.iterator();
        int addSubtractInts5 = MiscHelpersKt.addSubtractInts5(flowCounter, 7, 1, 0, 1);
        flowState = addSubtractInts5 % 128;
        int i = addSubtractInts5 % 2;
        while ((it.hasNext() ? 0 : 1) != 1) {
            int i2 = flowState;
            // ((a|b)<<1) - (a^b) equals a+b, so this is flowState + 57. A flowState of 0 gives 57,
            // which is odd, so the entry is stored and the loop continues.
            int i3 = ((i2 | 0x39) << 1) - (i2 ^ 0x39);
            flowCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 7 : 0) == 0) {
                Map.Entry<K, V> entry = it.next();
                hashMap.put(entry.getKey(), entry.getValue());
                int i4 = flowState;
                int i5 = i4 & 0x31;
                int i6 = -(-(i4 ^ 0x31 | i5));
                // Only flowCounter changes inside the loop, so flowState stays fixed and every
                // entry takes the same branch.
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                flowCounter = i7 % 128;
                int i8 = i7 % 2;
                continue;
            }
            Map.Entry<K, V> entry = it.next();
            hashMap.put(entry.getKey(), entry.getValue());
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // The wrapper is a view over hashMap, and hashMap has no other reference, so the returned
        // map cannot be changed by anyone.
        Map<K, V> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        int i9 = flowState;
        // i10 is flowState XOR 0x69 and i11 is twice their AND, so their sum is flowState + 105.
        int i10 = i9 & ~0x69 | ~i9 & 0x69;
        int i11 = (i9 & 0x69) << 1;
        int i12 = (i10 & i11) + (i11 | i10);
        flowCounter = i12 % 128;
        int i13 = i12 % 2;
        return unmodifiableMap;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowCounter;
        int i2 = i ^ 0x65;
        boolean z = true;
        int i3 = -(-((i & 0x65) << 1));
        // i4 is flowCounter + 101, since XOR plus twice the AND is a sum.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        flowState = i5;
        int i6 = 2;
        int i7 = i4 % 2;
        if ((this == obj ? 0 : 1) != 1) {
            int i8 = i & 0x59;
            int i9 = ~i8 & (i | 0x59);
            int i10 = -(-(i8 << 1));
            int i11 = (i9 & i10) + (i10 | i9);
            flowState = i11 % 128;
            int i12 = i11 % 2;
            // The result for an identical reference hinges on flowCounter + 121. Starting from 1
            // this gives 122, which is even, so true is returned.
            i += 121;
            flowState = i % 128;
            if ((i % 2 != 0 ? 66 : 75) != 66) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        if ((obj != null ? 64 : 40) != 40) {
            // This is flowState + 39. For example, flowCounter 1 gives flowState 102 and then 141,
            // which is odd, so the class check runs.
            i5 += 40;
            int i8 = i5 - 1;
            flowCounter = i8 % 128;
            if ((i8 % 2 == 0 ? 1 : 0) != 0) {
                obj.getClass();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            Class<?> c = obj.getClass();
            // The check compares exact classes, so only a TokenHolder itself can match.
            if ((TokenHolder.class != c ? 85 : 74) == 74) {
                TokenHolder tokenHolder = (TokenHolder) obj;
                // buildConfig is compared first, and on a mismatch protection and tokenKey are
                // never consulted.
                if ((!this.buildConfig.equals(tokenHolder.buildConfig) ? 5 : 61) != 61) {
                    int i9 = flowState;
                    int i10 = (i9 ^ 0x19) + ((i9 & 0x19) << 1);
                    flowCounter = i10 % 128;
                    return (i10 % 2 == 0 ? 11 : 26) != 11 ? false : z;
                }
                if ((!this.protection.equals(tokenHolder.protection) ? 86 : 98) != 86) {
                    // Once buildConfig and protection match, the tokenKey comparison alone decides
                    // the result.
                    boolean equals = this.tokenKey.equals(tokenHolder.tokenKey);
                    int i9 = flowCounter + 58 - 1;
                    flowState = i9 % 128;
                    if ((i9 % 2 != 0 ? 25 : i6) != 25) {
                        return equals;
                    }
                    try {
                        int i10 = 4 / 0;
                        return equals;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i9 = flowState + 39 - 1;
                int i10 = (i9 & ~0) + (i9 | 0xffffffff);
                int i11 = i10 % 128;
                flowCounter = i11;
                int i12 = i10 % 2;
                int i13 = (i11 & 0x5b) + (i11 | 0x5b);
                flowState = i13 % 128;
                int i14 = i13 % 2;
                return false;
            }
        }
        int i8 = flowState;
        int i9 = i8 & 0x5d;
        int i10 = i8 ^ 0x5d | i9;
        // i11 is flowState + 93. When it is odd, a null or different-class argument yields false.
        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
        flowCounter = i11 % 128;
        if ((i11 % 2 == 0 ? 57 : 41) == 41) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is (buildConfig*31 + protection)*31 + tokenKey. Each addition is written as a
        // bitwise identity, and int overflow wraps.
        int i = flowState + 27;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = this.buildConfig.hashCode() * 31;
        int i4 = -(-this.protection.hashCode());
        int i5 = i3 & i4;
        int i6 = (((i3 ^ i4 | i5) << 1) - ~-((i3 | i4) & ~i5) - 1) * 31;
        int i7 = -(-this.tokenKey.hashCode());
        int i8 = i6 & i7;
        int i9 = i8 - ~(i7 ^ i6 | i8) - 1;
        int i10 = flowCounter;
        int i11 = i10 & 0x39;
        // i12 is flowCounter + 57. With flowState 0 the counter becomes 27, and 84 is even, so the
        // hash is returned.
        int i12 = i11 + (i10 ^ 0x39 | i11);
        flowState = i12 % 128;
        if ((i12 % 2 != 0 ? 84 : 54) != 84) {
            return i9;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
