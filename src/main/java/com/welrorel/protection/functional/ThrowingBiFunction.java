package com.welrorel.protection.functional;

public interface ThrowingBiFunction<A, B, T, E extends Exception> {

    /**
     * Implementations may throw E or any unchecked exception.
     */
    T apply (A a, B b) throws E;
}
