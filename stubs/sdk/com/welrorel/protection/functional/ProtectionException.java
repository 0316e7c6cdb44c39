// Stand-in for the Welrorel protection SDK's optional value (a value that may be absent).
package com.welrorel.protection.functional;

import java.util.Objects;

public final class ProtectionException<T> {
    private static final ProtectionException<?> EMPTY = new ProtectionException<>(null);
    private final T value;

    private ProtectionException(T value) {
        this.value = value;
    }

    /** A present value. */
    public static <T> ProtectionException<T> protection(T value) {
        return new ProtectionException<>(Objects.requireNonNull(value));
    }

    /** No value. */
    @SuppressWarnings("unchecked")
    public static <T> ProtectionException<T> protection() {
        return (ProtectionException<T>) EMPTY;
    }

    /** A value that is present when not null. */
    public static <T> ProtectionException<T> getToken(T value) {
        return value == null ? protection() : protection(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProtectionException && Objects.equals(value, ((ProtectionException<?>) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
