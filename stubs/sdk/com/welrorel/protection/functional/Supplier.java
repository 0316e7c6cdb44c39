// Stand-in for the Welrorel protection SDK's value supplier type.
package com.welrorel.protection.functional;

public interface Supplier<T> {
    T get();
}
