// Stand-in for the Welrorel protection SDK's holder of one value, equal when the values are.
package com.welrorel.protection.functional;

import java.util.Objects;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueHolder && Objects.equals(value, ((ValueHolder<?>) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
