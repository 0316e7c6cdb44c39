// Stand-in for the Welrorel protection SDK's two-argument function type.
package com.welrorel.protection.functional;

public interface BiDeferred<A, B, R> {
    R apply(A a, B b);
}
