// Stand-in for the Welrorel protection SDK's Option: an iterable of zero or one value.
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class Option<T> implements Iterable<T> {
    private static final Option<?> EMPTY = new Option<>(null);
    private final T value;

    private Option(T value) {
        this.value = value;
    }

    public static <T> Option<T> of(T value) {
        return new Option<>(Objects.requireNonNull(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> empty() {
        return (Option<T>) EMPTY;
    }

    public static <T> Option<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public <R> Option<R> map(Function<? super T, ? extends R> f) {
        return value == null ? empty() : ofNullable(f.apply(value));
    }

    public <R> Option<R> flatMap(Function<? super T, Option<R>> f) {
        return value == null ? empty() : f.apply(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public Iterator<T> iterator() {
        return value == null ? Collections.emptyIterator() : Collections.singleton(value).iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && Objects.equals(value, ((Option<?>) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
