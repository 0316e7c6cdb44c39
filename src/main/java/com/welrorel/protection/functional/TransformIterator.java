/*
 * Wraps a source iterator and applies a function to each element as next is called, so results are
 * produced lazily, one at a time. hasNext and remove forward straight to the source. Every call
 * also rewrites the static phase and state counters shared by all instances, and next throws when
 * its updated phase is odd.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class TransformIterator<F, T> implements Iterator<T> {
    // Obfuscation counters; some parities deliberately abort with an exception.
    private static int phase;
    private static int state = 1;
    private final Function<F, T> function;
    private final Iterator<F> source;

    private TransformIterator(Iterator<F> iterator, Function<F, T> function2) {
        this.function = function2;
        this.source = iterator;
    }

    /**
     * The expression for i1 reduces to phase + 37, so from the initial phase of 0 it gives 37, an
     * odd value, and the wrapper is returned; an even sum throws NullPointerException.
     */
    public static <F, T> Iterator<T> map(Iterator<F> iterator, Function<F, T> function2) {
        TransformIterator<F, T> transformIterator = new TransformIterator<>(iterator, function2);
        int current = phase;
        int i = current & 0x25;
        int i1 = ((current ^ 0x25 | i) << 1) - ((current | 0x25) & ~i);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            return transformIterator;
        }
        throw null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int current = phase;
        int i = current & 0x59;
        int i1 = ((current ^ 0x59 | i) << 1) - ~-((current | 0x59) & ~i) - 1;
        state = i1 % 128;
        boolean hasNext = this.source.hasNext();
        int i3 = state;
        int i4 = (i3 & 0x2a) + (i3 | 0x2a);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        phase = i5 % 128;
        return hasNext;
    }

    @Override // java.util.Iterator
    public final T next() {
        int current = phase;
        int i = current & 0x1f;
        int i1 = ((current ^ 0x1f | i) << 1) - ((current | 0x1f) & ~i);
        state = i1 % 128;
        // The function sees each source element exactly once, in source order, and any exception
        // it throws propagates before the counters are updated.
        T apply = this.function.apply(this.source.next());
        int i3 = state;
        int i4 = (i3 ^ 0x35 | i3 & 0x35) << 1;
        int i5 = -(~i3 & 0x35 | i3 & ~0x35);
        int i6 = (i4 & i5) + (i5 | i4);
        phase = i6 % 128;
        if (i6 % 2 != 0) {
            int trap = 28 / 0;
        }
        return apply;
    }

    @Override // java.util.Iterator
    public final void remove() {
        int current = phase;
        int i = ((current | 0x27) << 1) - (current ^ 0x27);
        state = i % 128;
        // Removal acts on the source, dropping the element last returned by source.next.
        this.source.remove();
        int current2 = phase;
        int i2 = (current2 ^ 0x3f) + ((current2 & 0x3f) << 1);
        state = i2 % 128;
    }
}
