/*
 * Presents an iterable of iterables, or a varargs list of them, as one iterable yielding each
 * inner element in order. It does this by mapping every inner iterable to its iterator and
 * flattening the result with FlatIterator.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class FlattenedIterable<E> implements Iterable<E> {

    private final Iterable<Iterable<E>> iterables;

    /**
     * The raw type lets one static function serve every element type; the unchecked cast happens
     * in iterator().
     */
    @SuppressWarnings("rawtypes")
    private static final Function mapper = (Function<Iterable, Iterator>) Iterable::iterator;

    private FlattenedIterable(final Iterable<Iterable<E>> iterables) {
        this.iterables = iterables;
    }

    @SafeVarargs
    public static <T> Iterable<T> ofAll(final Iterable<T>... iterables) {
        return new FlattenedIterable<>(Arrays.asList(iterables));
    }

    public static <T> Iterable<T> flatten(final Iterable<Iterable<T>> iterables) {
        final FlattenedIterable<T> it = new FlattenedIterable<>(iterables);
        return it;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        // Each call builds a new FlatIterator over a newly requested iterator of the mapped
        // iterables.
        final Iterator<E> it = FlatIterator.of(IterableMapping.map(mapper, iterables).iterator());
        return it;
    }
}
