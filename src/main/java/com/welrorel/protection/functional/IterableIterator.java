/*
 * Cycles endlessly over an iterable: when the current pass is exhausted, both hasNext and next ask
 * source for a fresh iterator and continue from its start.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Iterator over an iterable that starts over from the beginning once it is exhausted.
 */
public final class IterableIterator<E> implements Iterator<E> {

    private final Iterable<E> source;
    private Iterator<E> current;

    private IterableIterator(final Iterable<E> source) {
        this.source = source;
        current = source.iterator();
    }

    public static <E> Iterator<E> of(final Iterable<E> source) {
        final IterableIterator<E> it = new IterableIterator<>(source);
        return it;
    }

    @Override
    public boolean hasNext() {
        // For an empty source the fresh iterator is also empty, so this returns false; for [a, b]
        // the sequence runs a, b, a, b and so on.
        if (!current.hasNext()) {
            current = source.iterator();
        }
        return current.hasNext();
    }

    @Override
    public E next() {
        if (!current.hasNext()) {
            current = source.iterator();
        }
        E contains = current.next();
        return contains;
    }

    @Override
    public void remove() {
        current.remove();
    }
}
