package com.welrorel.protection.functional;

public interface ThrowingBiFunction<A, B, T, E extends Exception> {

    /**
     * Implementations may throw only unchecked exceptions, as apply declares none.
     */
    T apply (A a, B b);
}
