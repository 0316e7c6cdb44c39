/*
 * A Function that maps a token to its Protection_2 string. It appends an encoded suffix when the
 * string's first dot-separated part parses to 3 or more. The suffix is 12 bytes: a supplied
 * integer, that integer XORed with a mask from a per-instance call counter, and the token's
 * protection_2 field, encoded by blockingGetToken.Protection.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;

import java.nio.ByteBuffer;

public final class NetworkFailureException implements Function {
    // Opaque-predicate counters; they only steer control flow.
    private static int getToken = 0;
    private static int protection = 1;
    private int blockingGetToken_3;
    private final Supplier<Integer> BuildConfig;

    private NetworkFailureException(Supplier<Integer> valueSource) {
        this.blockingGetToken_3 = 0;
        this.BuildConfig = valueSource;
    }

    /**
     * Wraps the supplier in a new instance whose call counter starts at 0. The supplier is only
     * read inside apply, once per call that gets a suffix.
     */
    public static Function<com.welrorel.protection.j.getToken, String> Protection(Supplier<Integer> valueSource) {
        NetworkFailureException networkFailureException = new NetworkFailureException(valueSource);
        int i = protection;
        int i2 = ((i | 13) << 1) - (i ^ 13);
        getToken = i2 % 128;
        int i3 = i2 % 2;
        return networkFailureException;
    }

    @Override
    public final Object apply(Object obj) {
        int i = getToken;
        int i2 = i & 33;
        int i3 = ((i | 33) & (~i2)) + (i2 << 1);
        protection = i3 % 128;
        com.welrorel.protection.j.getToken token = (com.welrorel.protection.j.getToken) obj;
        String str = token.Protection_2;
        String[] split = str.split("\\.");
        boolean hasParts = i3 % 2 == 0 ? split.length > 0 : split.length > 0;
        // Integer.parseInt throws NumberFormatException if the first part is not a decimal
        // integer, for example "v3.1" or an empty string. "2.9" comes back unchanged, while "3.0"
        // gets a suffix.
        if (hasParts && Integer.parseInt(split[0]) >= 3) {
            int intValue = this.BuildConfig.get().intValue();
            ByteBuffer putInt = ByteBuffer.allocate(12).putInt(intValue);
            int i4 = this.blockingGetToken_3;
            int i5 = i4 & 1;
            int i6 = (i4 | 1) & (~i5);
            int i7 = i5 << 1;
            // These bit steps add 1, so the counter runs 1, 2, 3 over successive suffixed calls.
            // The mask is then 73895173, then 147790346, and so on, truncated to int by the cast.
            this.blockingGetToken_3 = ((i6 | i7) << 1) - (i6 ^ i7);
            int i8 = (int) (this.blockingGetToken_3 * 73895173L);
            int i9 = i8 & intValue;
            // The XOR mask makes the middle value differ on each call. The buffer is big-endian:
            // bytes 0 to 3 hold the supplied value, 4 to 7 the masked value, and 8 to 11 the
            // token's protection_2.
            byte[] array = putInt.putInt((intValue | i8) & (~i9)).putInt(token.protection_2).array();
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append('.');
            sb.append(com.welrorel.protection.b.blockingGetToken.Protection(array));
            String sb2 = sb.toString();
            int i10 = protection + 93;
            getToken = i10 % 128;
            if (i10 % 2 == 0) {
                return sb2;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i11 = getToken;
        int i12 = ((i11 | 9) << 1) - (i11 ^ 9);
        protection = i12 % 128;
        int i13 = i12 % 2;
        return str;
    }
}
