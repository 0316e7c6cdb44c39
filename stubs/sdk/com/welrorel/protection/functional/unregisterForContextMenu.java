// Stand-in for the Welrorel protection SDK's supplier that may fail with a checked exception.
package com.welrorel.protection.functional;

public interface unregisterForContextMenu<T, E extends Exception> {
    T blockingGetToken() throws E;
}
