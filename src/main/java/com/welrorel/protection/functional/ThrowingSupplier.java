package com.welrorel.protection.functional;

public interface ThrowingSupplier<T, E extends Exception> {

    /**
     * Implementations may throw only unchecked exceptions, as get declares none.
     */
    T get();
}
