// Stand-in for the Welrorel protection SDK's lazy mapping of an Iterable (its iterator is the bundled TransformIterator).
package com.welrorel.protection.functional;

public final class IterableMapping {
    private IterableMapping() {}

    public static <F, T> Iterable<T> map(Function<F, T> f, Iterable<F> source) {
        return () -> TransformIterator.map(source.iterator(), f);
    }
}
