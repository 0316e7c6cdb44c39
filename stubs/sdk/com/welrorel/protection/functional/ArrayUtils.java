// Stand-in for the Welrorel protection SDK's array helpers.
package com.welrorel.protection.functional;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** A lazy Iterable of f applied to each item of the array. */
    public static <F, T> Iterable<T> map(Function<F, T> f, F[] items) {
        return IterableMapping.map(f, Arrays.asList(items));
    }
}
