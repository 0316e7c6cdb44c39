package com.welrorel.protection.functional;

public interface ThrowingFunction<F, T, E extends Exception> {

    /**
     * Implementations may throw E or any unchecked exception.
     */
    T apply(F f) throws E;
}
