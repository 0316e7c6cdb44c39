// Stand-in for the Welrorel protection SDK's Result: a value or the exception that stopped it.
package com.welrorel.protection.functional;

public final class Result<T, E extends Exception> {
    private final T value;
    private final Exception error;

    private Result(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static <T, E extends Exception> Result<T, E> success(T value) {
        return new Result<>(value, null);
    }

    public static <T, E extends Exception> Result<T, E> failure(Exception error) {
        return new Result<>(null, error);
    }

    public boolean isFailure() {
        return error != null;
    }

    /** f's result on success; this failure otherwise. */
    public <U, F extends Exception> Result<U, F> flatMap(Function<? super T, Result<U, F>> f) {
        return error == null ? f.apply(value) : failure(error);
    }

    /** The value when present; empty on failure or a null value. */
    public Option<T> toMaybe() {
        return error == null ? Option.ofNullable(value) : Option.empty();
    }

    public T orElse(T other) {
        return error == null ? value : other;
    }
}
