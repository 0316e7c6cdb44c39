/*
 * Holds the outcome of a protection check as a mutable record of status code, validity flag,
 * headers, error and token, and adds static helpers that turn throwing lambdas into ones that
 * return a Result. Each helper calls the wrapped code and then sorts what it threw. A throw whose
 * class is the given exception class, or a subclass of it, becomes a failure Result. Any other
 * unchecked exception is rethrown unchanged, and any other checked exception is wrapped in
 * RuntimeException. The record part and the helper part share no state.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.TokenProvider;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProtectionResult {
    /**
     * Status code of the response.
     */
    public int code;

    /**
     * Status of the action taken.
     */
    public boolean valid;

    /**
     * Headers associated with the response.
     */
    public Map<String, List<String>> headers;

    /**
     * Error, if any.
     */
    public ProtectionException<TokenProvider.Token> error;

    /**
     * The token.
     */
    public String token;

    /**
     * Leaves every field at its Java default (0, false, null), so callers can fill in the public
     * fields one by one.
     */
    public ProtectionResult() {}

    /**
     * Stores each argument as given, so the headers map and the error are shared with the caller
     * rather than copied.
     */
    private ProtectionResult(final int code,
                             final boolean valid,
                             final Map<String, List<String>> headers,
                             final ProtectionException<TokenProvider.Token> error,
                             final String token) {
        this.code = code;
        this.valid = valid;
        this.headers = headers;
        this.error = error;
        this.token = token;
    }

    /**
     * The returned function runs f once on each call, with no caching, and classifies the outcome
     * through applyOrFail.
     */
    public static <F, T, E extends Exception> Function<F, Result<T, E>> asFunction(final ThrowingFunction<F, T, E> f,
                                                                                           final Class<E> exceptionClass) {
        return input -> applyOrFail(f, exceptionClass, input);
    }

    /**
     * Checks if two results are equal. The token must also match for equality to be true.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ProtectionResult)) {
            return false;
        }

        final ProtectionResult that = (ProtectionResult) o;

        // Fields are compared from cheapest to costliest; headers and error rely on their own
        // equals, and null matches only null.
        if (this.code != that.code) {
            return false;
        }

        if (this.valid != that.valid) {
            return false;
        }

        if (!Objects.equals(this.headers, that.headers)) {
            return false;
        }

        if (!Objects.equals(this.error, that.error)) {
            return false;
        }

        return Objects.equals(this.token, that.token);
    }

    /**
     * Computes the hash code from all fields of this result.
     */
    @Override
    public final int hashCode() {
        // Worked example: code 200, valid true and every other field null gives 200, then 6201,
        // 192231, 5959161 and finally 184733991; int overflow wraps silently, which is acceptable
        // for a hash.
        int result = this.code;

        result *= 31;
        result += this.valid ? 1 : 0;

        result *= 31;
        result += Objects.hashCode(this.headers);

        result *= 31;
        result += Objects.hashCode(this.error);

        result *= 31;
        result += Objects.hashCode(this.token);

        return result;
    }

    /**
     * Classifies exceptions exactly as applyOrFail does; an Error thrown by the supplier is not
     * caught.
     */
    public static <T, E extends Exception> Supplier<Result<T, E>> deferred(final ThrowingSupplier<T, E> f,
                                                                            final Class<E> exceptionClass) {
        // The supplier runs only when the returned Supplier is called, once per call.
        return () -> unwrapNow(f, exceptionClass);
    }

    /**
     * Differs from deferred only in that unwrap also unpacks ExceptionInInitializerError; the
     * supplier still runs again on every call, because nothing is cached.
     */
    public static <T, E extends Exception> Supplier<Result<T, E>> lazy(final ThrowingSupplier<T, E> f,
                                                                        final Class<E> exceptionClass) {
        return () -> unwrap(f, exceptionClass);
    }

    /**
     * The only route to the private all-fields constructor, for callers that want every field set
     * in one call.
     */
    public static ProtectionResult create(final int code,
                                          final boolean valid,
                                          final Map<String, List<String>> headers,
                                          final ProtectionException<TokenProvider.Token> error,
                                          final String token) {
        return new ProtectionResult(code, valid, headers, error, token);
    }

    /**
     * Classifies exceptions the same way as asFunction, but for two-argument functions.
     */
    public static <A, B, T, E extends Exception> BiMapper<A, B, Result<T, E>> bind(final ThrowingBiFunction<A, B, T, E> f,
                                                                                      final Class<E> exceptionClass) {
        return (a, b) -> unwrapWith(f, exceptionClass, a, b);
    }

    private static <F, T, E extends Exception> Result<T, E> applyOrFail(final ThrowingFunction<F, T, E> f, final Class<E> eClass,
                                                                         final F input) {
        try {
            return Result.success(f.apply(input));
        } catch (RuntimeException err) {
            // isAssignableFrom matches subclasses too: with eClass IllegalArgumentException, a
            // thrown NumberFormatException becomes a failure rather than being rethrown.
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            // Rethrowing the same object keeps the original stack trace and exception type.
            throw err;
        } catch (Exception err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            // Checked exceptions of any other type are wrapped, so callers only ever see a failure
            // Result or an unchecked throw.
            throw new RuntimeException(err);
        }
    }

    /**
     * Same catch structure as applyOrFail, applied to a supplier with no input.
     */
    private static <T, E extends Exception> Result<T, E> unwrapNow(final ThrowingSupplier<T, E> f,
                                                                    final Class<E> eClass) {
        try {
            return Result.success(f.get());
        } catch (RuntimeException err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw err;
        } catch (Exception err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw new RuntimeException(err);
        }
    }

    private static <T, E extends Exception> Result<T, E> unwrap(final ThrowingSupplier<T, E> f,
                                                                 final Class<E> eClass) {
        try {
            return Result.success(f.get());
        } catch (RuntimeException err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw err;
        } catch (ExceptionInInitializerError err) {
            // A failed static initializer is treated by its underlying cause
            final Throwable cause = err.getCause();

            // Without a cause there is nothing to classify, so the Error itself propagates.
            if (cause == null) {
                throw err;
            }

            if (eClass.isAssignableFrom(cause.getClass())) {
                // The cast holds because eClass is bounded by Exception, so a cause assignable to
                // it is an Exception.
                return Result.failure((Exception) cause);
            }

            // A cause of any other type is wrapped, so the caller sees a RuntimeException instead
            // of the Error.
            throw new RuntimeException(cause);
        } catch (Exception err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw new RuntimeException(err);
        }
    }

    /**
     * Two-argument counterpart of applyOrFail, used by the BiMapper from bind.
     */
    private static <A, B, T, E extends Exception> Result<T, E>
    unwrapWith(final ThrowingBiFunction<A, B, T, E> f,
               final Class<E> eClass,
               final A a,
               final B b) {
        try {
            return Result.success(f.apply(a, b));
        } catch (RuntimeException err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw err;
        } catch (Exception err) {
            if (eClass.isAssignableFrom(err.getClass())) {
                return Result.failure(err);
            }

            throw new RuntimeException(err);
        }
    }

    /**
     * Gives callers the plain value of a throwing function without a Result wrapper.
     */
    public static <F, T, E extends Exception> T invoke(final ThrowingFunction<? super F, T, E> f, final F arg) {
        try {
            // No Result is built: unchecked exceptions pass through and checked ones are wrapped
            // in RuntimeException.
            return f.apply(arg);
        } catch (final RuntimeException err) {
            // Caught separately so that an unchecked exception is not wrapped a second time by the
            // general catch below.
            throw err;
        } catch (final Exception err) {
            throw new RuntimeException(err);
        }
    }
}
