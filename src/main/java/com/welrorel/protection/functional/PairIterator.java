/*
 * Groups consecutive elements of a source iterator into two-element Pairs, so a source of a, b, c,
 * d yields (a, b) then (c, d). hasNext may pull the first element of the next pair from the source
 * and hold it in pending. next uses pending, or pulls the first element itself, then pulls the
 * second element and clears pending. Every public method also rewrites the static phase and state
 * counters, which all instances share, and several branches throw when the updated value has the
 * wrong parity. A null source element throws NullPointerException through throw null.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.Pair;

import java.util.Iterator;

public final class PairIterator<E> implements Iterator<Pair<E, E>> {
    // Obfuscation counters; some parities deliberately abort with an exception.
    private static int phase = 1;
    private static int state;
    /**
     * First element of the next pair, taken from the source by hasNext or next and cleared once
     * the pair is built; null means nothing is held.
     */
    private E pending;
    private final Iterator<E> source;

    private PairIterator(Iterator<E> source) {
        this.source = source;
    }

    /**
     * With state still at its initial 0, i is 126 and i1 reduces to i - 1 = 125, which is odd, so
     * the iterator is returned.
     */
    public static <E> Iterator<Pair<E, E>> pair(Iterator<E> it) {
        PairIterator<E> pairIterator = new PairIterator<>(it);
        int i = state + 127 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        phase = i1 % 128;
        if (i1 % 2 != 0) {
            return pairIterator;
        }
        throw null;
    }

    @Override
    public final boolean hasNext() {
        int current = phase;
        int i1 = (current & ~0x73 | ~current & 0x73) - ~-(-((current & 0x73) << 1)) - 1;
        state = i1 % 128;
        boolean sourceHasNext = this.source.hasNext();
        if (i1 % 2 != 0) {
            int trap = 4 / 0;
        }
        // An exhausted source ends iteration even when pending holds an element, so with a source
        // of a, b, c the trailing c is taken into pending and never returned.
        if (!sourceHasNext) {
            int i2 = state;
            int i3 = i2 & 0xb;
            int i4 = -(-(i2 ^ 0xb | i3));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            phase = i5 % 128;
            return false;
        }
        int current1 = phase;
        int i2 = current1 + 114 - 1;
        int i3 = i2 % 128;
        state = i3;
        if (this.pending != null) {
            int i5 = i3 & ~0x1d | ~i3 & 0x1d;
            int i6 = -(-((0x1d & i3) << 1));
            int i7 = (i5 & i6) + (i6 | i5);
            phase = i7 % 128;
            if (i7 % 2 == 0) {
                int trap = 94 / 0;
            }
            return true;
        }
        int i5 = (current1 ^ 0x61) + ((current1 & 0x61) << 1);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            this.source.next();
            throw null;
        }
        // Pulling the first element here means the returned value reports whether a second one
        // exists, so an odd leftover makes hasNext return false.
        E element = this.source.next();
        if (element == null) {
            throw null;
        }
        this.pending = element;
        boolean hasNext = this.source.hasNext();
        int i6 = state;
        int i7 = (i6 & 0x24) + (i6 | 0x24);
        int i8 = ~i7 + ((i7 & ~0) << 1);
        phase = i8 % 128;
        if (i8 % 2 != 0) {
            return hasNext;
        }
        throw null;
    }

    @Override
    public final Pair<E, E> next() {
        int current = phase;
        int i = (current ^ 0x31) + ((current & 0x31) << 1);
        state = i % 128;
        if (this.pending == null) {
            int i2 = current + 14 - 1;
            state = i2 % 128;
            E element = this.source.next();
            if (element == null) {
                throw null;
            }
            this.pending = element;
            int current1 = phase;
            int i4 = (current1 ^ 0x62) + ((current1 & 0x62) << 1) - 1;
            state = i4 % 128;
        }
        // Clearing pending after the pair is built lets the next hasNext or next pull a fresh
        // first element instead of reusing this one.
        Pair<E, E> pair = Pair.of(this.pending, this.source.next());
        this.pending = null;
        int i2 = phase + 121;
        state = i2 % 128;
        return pair;
    }

    @Override
    public final void remove() {
        throw new IllegalStateException();
    }
}
