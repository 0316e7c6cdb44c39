/*
 * Walks an iterator of iterators as one flat sequence. current holds the inner iterator being
 * read, and when it runs dry both hasNext and next pull more inner iterators from outer, skipping
 * empty ones, until one has an element or outer is exhausted.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatIterator<E> implements Iterator<E> {

    private final Iterator<Iterator<E>> outer;
    private Iterator<E> current;

    private FlatIterator(final Iterator<Iterator<E>> outer) {
        this.outer = outer;
    }

    public static <E> Iterator<E> of(final Iterator<Iterator<E>> outer) {
        final FlatIterator<E> it = new FlatIterator<>(outer);
        return it;
    }

    @Override
    public boolean hasNext() {
        if (current != null && current.hasNext()) {
            return true;
        }
        // Empty inner iterators are passed over here, so after a true result current points at one
        // with an element; for inners [], [], [7], current ends on the third.
        while (outer.hasNext()) {
            current = outer.next();
            if (current.hasNext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public E next() {
        if (current != null && current.hasNext()) {
            return current.next();
        }
        while (outer.hasNext()) {
            current = outer.next();
            if (current.hasNext()) {
                E elem = current.next();
                return elem;
            }
        }
        // This is reached only when current and every remaining inner iterator are empty.
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        if (current == null) throw new IllegalStateException();
        current.remove();
    }
}
