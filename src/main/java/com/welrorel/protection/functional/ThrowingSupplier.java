package com.welrorel.protection.functional;

public interface ThrowingSupplier<T, E extends Exception> {

    /**
     * Implementations may throw E or any unchecked exception.
     */
    T get() throws E;
}
