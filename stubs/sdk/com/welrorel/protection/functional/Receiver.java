// Stand-in for the Welrorel protection SDK's value receiver (callback) type.
package com.welrorel.protection.functional;

public interface Receiver<T> {
    void accept(T value);
}
