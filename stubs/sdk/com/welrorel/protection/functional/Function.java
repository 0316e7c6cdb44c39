// Stand-in for the Welrorel protection SDK's one-argument function type.
package com.welrorel.protection.functional;

public interface Function<T, R> {
    R apply(T t);
}
