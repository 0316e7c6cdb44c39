package com.welrorel.protection.core;

import c.e.e.d.a.b.protection;

import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.encoding.config;

import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class TokenProvider {

    public ProtectionException<String> token;
    /** The certificates held by this provider. */
    public Certificate[] certificates;

    public TokenProvider() {}

    /**
     * Finds and returns the first item that matches the passed predicate.
     * Otherwise, if the iterator is empty or if there are no items matching the predicate, an
     * empty protection exception is returned.
     *
     * @param iterator  the iterator whose elements are to be tested
     * @param aFunction the predicate that tests the iterator's items
     * @param <T>       the type of the iterator's items
     *
     * @return the first item passing the predicate
     */
    public static <T> ProtectionException<T> find(Iterator<T> iterator, Function<? super T, Boolean> aFunction) {
        // Items are consumed up to and including the first match; any later items stay unread in
        // the iterator.
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (aFunction.apply(item).booleanValue()) {
                return ProtectionException.protection(item);
            }
        }
        return ProtectionException.protection();
    }

    /**
     * Converts the given byte array with the codec into a String.
     *
     * @param bytes the bytes to convert to text
     *
     * @return the String made from the converted bytes
     */
    public static String toText(byte[] bytes) {
        return new String(protection.blockingGetToken(bytes));
    }

    /**
     * @return the value of {@link System#nanoTime()} in milliseconds
     *
     * @see TimeUnit#NANOSECONDS
     */
    public static long currentTimeMillis() {
        // nanoTime has an arbitrary origin, so this is not wall-clock time and only differences
        // between calls mean anything. The conversion truncates: 1,999,999 ns gives 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param object the reference object with which to compare
     * @return {@code true} if this object is the same as the object
     * argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (!(this == object)) {
            // An exact class match; the class is final, so this gives the same result as an
            // instanceof test.
            if (!(object == null) && TokenProvider.class == object.getClass()) {
                TokenProvider thatProtectionConfig = (TokenProvider) object;
                // Tokens compare with equals and certificates element by element, so separately
                // built arrays with equal entries still match.
                if (!(!token.equals(thatProtectionConfig.token))) {
                    if (Arrays.equals(certificates, thatProtectionConfig.certificates))  return true;
                    return false;
                }
                return false;
            }
            equal = false;
        }
        return equal;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        int value = token.hashCode();
        // Uses the same two fields that equals compares, so equal providers get equal hash codes.
        return 31 * value + Arrays.hashCode(certificates);
    }

    public TokenProvider(ProtectionException<String> token, Certificate[] certificates) {
        this.token = token;
        this.certificates = certificates;
    }

    /** Encodes the given text with the codec; runtime failures are wrapped in {@link EncodingException}. */
    public static byte[] toBytes(String aText) {
        try {
            return protection.getToken(aText.getBytes(config.CHARSET));
        } catch (RuntimeException anException) {
            // Only unchecked exceptions are wrapped; an Error passes through unchanged.
            throw new EncodingException(anException);
        }
    }
}
