// Stand-in for the Welrorel protection SDK's two-argument mapper: a ThrowingBiFunction that throws nothing checked.
package com.welrorel.protection.functional;

public interface BiMapper<A, B, T> extends ThrowingBiFunction<A, B, T, RuntimeException> {
}
