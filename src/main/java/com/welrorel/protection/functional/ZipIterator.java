/*
 * Walks two iterators in step and pairs their elements by position, so a, b with 1, 2, 3 yields
 * (a, 1) and (b, 2). hasNext is true only while both sources have more, which stops at the shorter
 * one. next pulls one element from each source, and remove removes from both. Each method also
 * rewrites the static phase and state counters shared by all instances, and some branches throw
 * when the result has the wrong parity.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.Pair;

import java.util.Iterator;

public final class ZipIterator<E1, E2> implements Iterator<Pair<E1, E2>> {
    // Obfuscation counters; some parities deliberately abort with an exception.
    private static int phase = 1;
    private static int state;
    private final Iterator<E1> first;
    private final Iterator<E2> second;

    private ZipIterator(Iterator<E1> first, Iterator<E2> second) {
        this.first = first;
        this.second = second;
    }

    /**
     * From the initial state of 0, i1 is 0 + 18 = 18, and adding (18 | -1), which is -1, gives
     * phase 17; this factory returns without a parity check.
     */
    public static <E1, E2> Iterator<Pair<E1, E2>> zip(Iterator<E1> first, Iterator<E2> second) {
        ZipIterator<E1, E2> zipIterator = new ZipIterator<>(first, second);
        int i = state;
        int i1 = (i & 0x12) + (i | 0x12);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        phase = i2 % 128;
        return zipIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = phase + 13 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            this.first.hasNext();
            throw null;
        }
        // The second source is queried only when the first has more, so an exhausted first
        // iterator short-circuits the check.
        if (this.first.hasNext()) {
            int i2 = phase + 8;
            int i3 = (i2 & ~0) + (i2 | 0xffffffff);
            state = i3 % 128;
            boolean secondHasNext = this.second.hasNext();
            if (i3 % 2 != 0) {
                int trap = 33 / 0;
            }
            if (secondHasNext) {
                int current = phase;
                int i4 = (current | 0x31) << 1;
                int i5 = -(current ^ 0x31);
                int i6 = (i4 & i5) + (i5 | i4);
                state = i6 % 128;
                if (i6 % 2 == 0) {
                    return true;
                }
                throw null;
            }
        }
        int i2 = state;
        int i3 = (i2 & 0x2c) + (i2 | 0x2c);
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        phase = i4 % 128;
        return false;
    }

    @Override // java.util.Iterator
    public final Pair<E1, E2> next() {
        int i = state;
        int i1 = (i & 0x7b) - ~-(-(i | 0x7b)) - 1;
        phase = i1 % 128;
        // first.next is evaluated before second.next, so when only the second is exhausted, the
        // first has already advanced by one element before the exception.
        Pair<E1, E2> zipPair = Pair.of(this.first.next(), this.second.next());
        if (i1 % 2 == 0) {
            int trap = 80 / 0;
        }
        int current = phase;
        int i4 = ((current | 4) << 1) - (current ^ 4);
        int i5 = ~i4 + ((i4 & ~0) << 1);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            return zipPair;
        }
        throw null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = phase + 106 - 1;
        state = i % 128;
        // Both sources drop their last returned element, keeping positions aligned; if
        // first.remove throws, second is left untouched.
        this.first.remove();
        this.second.remove();
        int i2 = state;
        int i3 = i2 & 0x27;
        int i4 = i3 - ~-(-(i2 ^ 0x27 | i3)) - 1;
        phase = i4 % 128;
    }
}
