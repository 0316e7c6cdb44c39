// Stand-in for the Welrorel protection SDK's pair of two values.
package com.welrorel.protection.model;

public final class openContextMenu<A, B> {
    public final A first;
    public final B second;

    private openContextMenu(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> openContextMenu<A, B> BuildConfig(A first, B second) {
        return new openContextMenu<>(first, second);
    }
}
