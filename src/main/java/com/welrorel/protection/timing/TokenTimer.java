/*
 * Times keyed sections of work. acquire takes a first reading from
 * TokenProvider.currentTimeMillis, and closing the Measurement stores the second reading minus the
 * first under its key, replacing any earlier value. Every method also rewrites the static counter
 * and state, which all instances share, and throws a NullPointerException through throw null when
 * the resulting parity is wrong. Whether a call succeeds therefore depends on the calls made
 * before it.
 */
package com.welrorel.protection.timing;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ProtectedKey;
import com.welrorel.protection.core.TokenProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Records, per key, the difference between two readings of the token getter.
// counter and state are scrambled by opaque arithmetic; the branch taken depends on their parity.
public final class TokenTimer {
    private final HashMap<ProtectedKey, Long> tokens;
    private final Supplier<Long> tokenGetter;
    private static int counter = 1;
    private static int state = 0;

    private TokenTimer(Supplier<Long> getter) {
        this.tokens = new HashMap<>();
        this.tokenGetter = getter;
    }

    /**
     * The scrambled sum equals state + 119, so the getter is returned when state is even and a
     * NullPointerException is thrown when it is odd; counter ends as (state + 119) % 128.
     */
    public static Supplier getSupplier(TokenTimer instance) {
        int i = (state + 4) - 1;
        counter = i % 128;
        int parity = i % 2;
        Supplier<Long> getter = instance.tokenGetter;
        int stateValue = state;
        int j = (stateValue | 119) << 1;
        int k = -((~stateValue & 119) | (stateValue & (-120)));
        int sum = ((j | k) << 1) - (k ^ j);
        counter = sum % 128;
        if ((sum % 2 == 0 ? 77 : 22) != 77) {
            return getter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The live map is returned when counter is odd (counter + 95 is then even), and the call
     * throws otherwise; state becomes (counter + 95) % 128.
     */
    public static HashMap getTokenMap(TokenTimer instance) {
        int i = counter + 95;
        state = i % 128;
        boolean odd = i % 2 != 0;
        HashMap<ProtectedKey, Long> map = instance.tokens;
        if (odd) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return map;
        }
    }

    /**
     * i equals state + 105, so the read-only view is returned only for an even state;
     * Collections.unmodifiableMap rejects writes made through it.
     */
    public final Map<ProtectedKey, Long> getTokens() {
        int i = (state & 105) + (105 | state);
        counter = i % 128;
        boolean even = i % 2 == 0;
        Map<ProtectedKey, Long> unmodifiableMap = Collections.unmodifiableMap(this.tokens);
        if (even) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return unmodifiableMap;
        }
    }

    /**
     * The expression reduces to counter + 113, so state becomes (counter + 113) % 128; with the
     * initial counter of 1, that is 114.
     */
    public static TokenTimer create() {
        TokenTimer timer = new TokenTimer(TokenProvider::currentTimeMillis);
        int i = counter;
        int i2 = ((i ^ 114) + ((i & 114) << 1)) + (-1);
        state = i2 % 128;
        int parity = i2 % 2;
        return timer;
    }

    /**
     * The Measurement is built first, and its constructor calls getSupplier, which rewrites
     * counter before it is read here. From a fresh start (state 114), counter becomes 233 % 128 =
     * 105, i2 is 168, the measurement is returned and state becomes 40.
     */
    public final Measurement acquire(ProtectedKey key) {
        Measurement measurement = new Measurement(key, (byte) 0);
        int i = counter;
        int i2 = (i & 63) + (i | 63);
        state = i2 % 128;
        boolean odd = i2 % 2 != 0;
        if (odd) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return measurement;
        }
    }

    // Takes a reading on creation and stores the elapsed difference for its key on close.
    public final class Measurement implements AutoCloseable {
        /**
         * This shadows the outer counter and is never assigned, so it stays 0.
         */
        private static int counter = 0;
        private static int state = 1;
        private TokenTimer outer = TokenTimer.this;
        private final ProtectedKey key;
        /**
         * Holds the first reading taken at construction, not a getter.
         */
        private final long tockenGetter;

        private Measurement(ProtectedKey key) {
            this.key = key;
            this.tockenGetter = ((Long) TokenTimer.getSupplier(TokenTimer.this).get()).longValue();
        }

        public Measurement(ProtectedKey key, byte b) {
            this(key);
        }

        /**
         * getTokenMap runs before getSupplier here. Continuing the fresh-start trace, counter 105
         * sets state to 72, and getSupplier then sets counter to 63; both calls return normally.
         */
        @Override
        public final void close() {
            int i = (counter & 67) + (67 | counter);
            state = i % 128;
            int parity = i % 2;
            TokenTimer.getTokenMap(this.outer).put(this.key, ((Long) TokenTimer.getSupplier(this.outer).get()).longValue() - this.tockenGetter);
            // Because this class's counter is always 0, i4 is always 61, which is odd, so close
            // returns right after the put.
            int i3 = counter;
            int i4 = (i3 & 61) + (61 | i3);
            state = i4 % 128;
            if ((i4 % 2 == 0 ? '-' : 'F') != '-') {
                return;
            }
            try {
                int i5 = 48 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
