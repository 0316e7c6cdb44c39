package com.welrorel.protection.functional;

public interface ThrowingFunction<F, T, E extends Exception> {

    /**
     * Implementations may throw only unchecked exceptions, as apply declares none.
     */
    T apply(F f);
}
