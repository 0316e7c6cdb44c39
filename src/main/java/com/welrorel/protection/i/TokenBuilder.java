/*
 * Collects values into one c.e.d.BuildConfig and offers static helpers for byte arrays. Instances
 * come only from create(), which wraps a fresh BuildConfig. Each add method passes its argument to
 * that object's overloaded BuildConfig method, where the argument's static type picks the
 * overload, and returns this so calls can chain; build() returns the wrapped object. asIterable
 * exposes a byte array through ByteArrayIterator, while toBytes and xorArrays combine several
 * arrays into one by XOR. Each public method also rewrites the static counters readState and
 * writeState, which all instances share.
 */
package com.welrorel.protection.i;

import util.internal.math.ops.StateMath;

import java.util.Arrays;
import java.util.Iterator;

public final class TokenBuilder {

  // readState and writeState only carry opaque counter state between calls.
  private static int readState = 1;
  private final c.e.d.BuildConfig builder;
  private static int writeState;

  private TokenBuilder() {
    this.builder = new c.e.d.BuildConfig();
  }

  /**
   * This is the only way to get an instance, because the constructor is private; each call wraps
   * its own new BuildConfig.
   */
  public static TokenBuilder create() {
    TokenBuilder tokenBuilder = new TokenBuilder();
    int i = writeState;
    int i2 = i & 25;
    int i3 = i2 + (i ^ 25 | i2);
    readState = i3 % 128;
    if (!(i3 % 2 == 0)) {
      return tokenBuilder;
    }
    int i4 = 98 / 0;
    return tokenBuilder;
  }

  /**
   * Returns the wrapped object itself rather than a new one, so add calls made after build() still
   * change what an earlier build() returned.
   */
  public final c.e.d.BuildConfig build() {
    int i = writeState;
    int i2 = i & ~27 | ~i & 27;
    int i3 = -(-((i & 27) << 1));
    int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
    readState = i4 % 128;
    int i5 = i4 % 2;
    c.e.d.BuildConfig buildConfig = this.builder;
    int i6 = (i ^ 115) + ((i & 115) << 1);
    readState = i6 % 128;
    int i7 = i6 % 2;
    return buildConfig;
  }

  /**
   * Each iterator() call on the returned Iterable makes a new ByteArrayIterator that starts at
   * index 0, so the Iterable can be looped over more than once; the array is captured by
   * reference, so later writes to it show up in later loops.
   */
  public static Iterable<Byte> asIterable(byte... bArr) {
    int i = writeState + 105;
    readState = i % 128;
    if ((i % 2 == 0 ? 94 : 20) == 20) {
      return () -> iteratorOf(bArr);
    }
    throw null;
  }

  /**
   * Arrays.asList gives a view over the varargs array that yields the same arrays on every
   * iteration, which xorArrays needs for its two passes; for example, toBytes(new byte[]{1, 2},
   * new byte[]{4}) gives {5, 6}, with 1^4 and then 2^4 after the short array wraps.
   */
  public static byte[] toBytes(byte[]... bArr) {
    int i = readState;
    int i2 = i & 121;
    int i3 = i | 121;
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    writeState = i4 % 128;
    int i5 = i4 % 2;
    byte[] xorArrays = xorArrays(Arrays.asList(bArr));
    int i6 = writeState;
    int i7 = i6 & 47;
    int i8 = -(-(i6 | 47));
    int i9 = (i7 & i8) + (i8 | i7);
    readState = i9 % 128;
    int i10 = i9 % 2;
    return xorArrays;
  }

  public final TokenBuilder addConfig(c.e.d.BuildConfig buildConfig) {
    int i = writeState + 63 - 1;
    int i2 = (i & ~0) + (i | -1);
    readState = i2 % 128;
    int i3 = i2 % 2;
    // Passes the whole BuildConfig into the wrapped one through the overload that takes a
    // BuildConfig.
    this.builder.BuildConfig(buildConfig);
    int i4 = writeState;
    int i5 = (i4 ^ 7) + ((i4 & 7) << 1);
    readState = i5 % 128;
    if ((i5 % 2 == 0 ? 43 : 79) != 43) {
      return this;
    }
    throw null;
  }

  // XORs all arrays together; each one repeats cyclically up to the longest length.
  public static byte[] xorArrays(Iterable<byte[]> iterable) {
    int i = writeState;
    int i2 = i & 17;
    int i3 = ((i ^ 17 | i2) << 1) - ((i | 17) & ~i2);
    readState = i3 % 128;
    int i4 = i3 % 2;
    Iterator<byte[]> it = iterable.iterator();
    int i5 = readState;
    int i6 = i5 & 1;
    int i7 = (i5 | 1) & ~i6;
    int i8 = i6 << 1;
    int i9 = (i7 & i8) + (i7 | i8);
    writeState = i9 % 128;
    int i10 = i9 % 2;
    // The first pass finds the longest array, which sets the output length; an empty iterable, or
    // one holding only empty arrays, gives a zero-length result.
    int maxLength = 0;
    while ((it.hasNext() ? 9 : 83) != 83) {
      int i11 = readState;
      int i12 = i11 & ~49 | ~i11 & 49;
      int i13 = (i11 & 49) << 1;
      int i14 = (i12 & i13) + (i13 | i12);
      writeState = i14 % 128;
      if ((i14 % 2 != 0 ? 23 : 38) == 38) {
        maxLength = Math.max(maxLength, it.next().length);
        int i15 = readState;
        int i16 = i15 & 55;
        int i17 = -(-(i15 ^ 55 | i16));
        int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
        writeState = i18 % 128;
        int i19 = i18 % 2;
        continue;
      }
      Math.max(maxLength, it.next().length);
      throw null;
    }
    byte[] bArr = new byte[maxLength];
    int i20 = writeState;
    int i21 = (i20 ^ 9 | i20 & 9) << 1;
    int i22 = -(~i20 & 9 | i20 & ~9);
    int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
    readState = i23 % 128;
    int i24 = i23 % 2;
    int index = 0;
    while (true) {
      if ((index < maxLength ? 3 : 50) != 3) {
        int i25 = writeState + 1;
        readState = i25 % 128;
        int i26 = i25 % 2;
        return bArr;
      }
      int i27 = StateMath.step(writeState, 89, 1, 1);
      readState = i27 % 128;
      int i28 = i27 % 2;
      // The second pass restarts iteration for every output index, so the Iterable must yield the
      // same arrays in the same order each time; the work is the output length times the number of
      // arrays.
      Iterator<byte[]> it2 = iterable.iterator();
      byte b = 0;
      while (true) {
        if ((it2.hasNext() ? 0 : 1) != 0) {
          // b now holds the XOR of this index's byte from each non-empty array, or 0 if none
          // contributed.
          bArr[index] = b;
          // This arithmetic works out to index + 63 and then subtracts 62, so index simply
          // advances by one.
          int i29 = index & 63;
          int i30 = -(-(index ^ 63 | i29));
          int i31 = (i29 ^ i30) + ((i30 & i29) << 1);
          int i32 = i31 & ~61;
          int i33 = ~i32 & (i31 | -62);
          int i34 = i32 << 1;
          index = ((i33 | i34) << 1) - (i34 ^ i33);
          int i35 = writeState;
          int i36 = (i35 & 35) + (i35 | 35);
          readState = i36 % 128;
          int i37 = i36 % 2;
          break;
        }
        int i38 = readState + 55;
        writeState = i38 % 128;
        if ((i38 % 2 != 0 ? 42 : 99) != 42) {
          byte[] next = it2.next();
          // Empty arrays are skipped, because otherwise index % next.length would divide by zero.
          if ((next.length != 0 ? 0 : 1) == 0) {
            int i39 = readState;
            int i40 = ((i39 ^ 125 | i39 & 125) << 1) - (~i39 & 125 | i39 & ~125);
            int i41 = i40 % 128;
            writeState = i41;
            int i42 = i40 % 2;
            // Shorter arrays wrap around: with a length of 2 and an index of 3, slot 1 is used.
            byte b2 = next[index % next.length];
            // The bit expression reduces to b ^ b2, which folds this array's byte into the running
            // XOR.
            b = (byte) ((b | -1) & ~(b & ~0) & b2 | ~b2 & b);
            int i43 = (i41 ^ 71) + ((i41 & 71) << 1);
            readState = i43 % 128;
            int i44 = i43 % 2;
          }
          int i45 = writeState;
          int i46 = (i45 & 31) - ~(i45 | 31) - 1;
          readState = i46 % 128;
          int i47 = i46 % 2;
          continue;
        }
        int i48 = it2.next().length;
        throw null;
      }
    }
  }

  /**
   * Helper behind asIterable; it returns a raw Iterator, which the lambda there supplies as the
   * Iterator<Byte>.
   */
  private static Iterator iteratorOf(byte[] bArr) {
    ByteArrayIterator iterator = new ByteArrayIterator(bArr);
    int i = readState;
    int i2 = i & 87;
    int i3 = i2 + (i ^ 87 | i2);
    writeState = i3 % 128;
    int i4 = i3 % 2;
    return iterator;
  }

  public final TokenBuilder addString(String str) {
    int i = writeState + 85;
    readState = i % 128;
    if (!(i % 2 == 0)) {
      // Forwards through the String overload and returns this for chaining.
      this.builder.BuildConfig(str);
      int i2 = writeState;
      int i3 = i2 & 91;
      int i4 = -(-(i2 | 91));
      int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
      readState = i5 % 128;
      if ((i5 % 2 == 0 ? 89 : 10) != 89) {
        return this;
      }
      int i6 = 56 / 0;
      return this;
    }
    this.builder.BuildConfig(str);
    throw null;
  }

  public final TokenBuilder addLong(Long l) {
    int i = readState;
    int i2 = i & 41;
    int i3 = ((i | 41) & ~i2) - ~(i2 << 1) - 1;
    writeState = i3 % 128;
    int i4 = i3 % 2;
    // The Long, Integer and String adders differ only in which BuildConfig overload their boxed
    // argument selects; a null argument is passed on unchanged.
    this.builder.BuildConfig(l);
    int i5 = writeState;
    int i6 = i5 & 15;
    int i7 = (i5 | 15) & ~i6;
    int i8 = i6 << 1;
    int i9 = (i7 & i8) + (i7 | i8);
    readState = i9 % 128;
    int i10 = i9 % 2;
    return this;
  }

  public final TokenBuilder addAllStrings(Iterable<String> iterable) {
    int i = readState;
    int i2 = (i ^ 87) + ((i & 87) << 1);
    writeState = i2 % 128;
    int i3 = i2 % 2;
    Iterator<String> it = iterable.iterator();
    int i4 = readState;
    int i5 = ((i4 ^ 35 | i4 & 35) << 1) - ~-(~i4 & 35 | i4 & ~35) - 1;
    writeState = i5 % 128;
    int i6 = i5 % 2;
    while (true) {
      int i7 = it.hasNext() ? 99 : 39;
      int i8 = 5;
      if (i7 != 99) {
        int i9 = writeState;
        int i10 = i9 & 5;
        int i11 = -(-(i9 ^ 5 | i10));
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        readState = i12 % 128;
        int i13 = i12 % 2;
        return this;
      }
      int i14 = writeState;
      int i15 = i14 & 67;
      int i16 = -(-(i14 ^ 67 | i15));
      int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
      readState = i17 % 128;
      if (i17 % 2 != 0) {
        i8 = 43;
      }
      if (i8 == 43) {
        // Strings are forwarded one at a time in iteration order; an empty iterable adds nothing.
        String next = it.next();
        this.builder.BuildConfig(next);
        continue;
      }
      String next = it.next();
      this.builder.BuildConfig(next);
      throw null;
    }
  }

  public final TokenBuilder addToken(c.e.d.getToken token) {
    int i = writeState;
    int i2 = (i & 105) + (i | 105);
    readState = i2 % 128;
    if (!(i2 % 2 == 0)) {
      // Forwards the token through the overload typed for getToken.
      this.builder.BuildConfig(token);
      int i3 = writeState;
      int i4 = ((i3 | 42) << 1) - (i3 ^ 42) - 1;
      readState = i4 % 128;
      if (!(i4 % 2 == 0)) {
        return this;
      }
      int i5 = 64 / 0;
      return this;
    }
    this.builder.BuildConfig(token);
    throw null;
  }

  public final TokenBuilder addInteger(Integer num) {
    int i = readState;
    int i2 = i & ~97 | ~i & 97;
    int i3 = -(-((i & 97) << 1));
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    writeState = i4 % 128;
    if ((i4 % 2 != 0 ? 63 : 29) != 63) {
      this.builder.BuildConfig(num);
      return this;
    }
    this.builder.BuildConfig(num);
    throw null;
  }

  public final TokenBuilder addAllConfigs(Iterable<c.e.d.BuildConfig> iterable) {
    int i = readState;
    int i2 = (i & 14) + (i | 14);
    int i3 = (i2 & ~0) + (i2 | -1);
    writeState = i3 % 128;
    int i4 = i3 % 2;
    Iterator<c.e.d.BuildConfig> it = iterable.iterator();
    int i5 = writeState;
    int i6 = (i5 | 103) << 1;
    int i7 = -(i5 ^ 103);
    int i8 = (i6 & i7) + (i7 | i6);
    readState = i8 % 128;
    while (true) {
      int i9 = i8 % 2;
      if ((it.hasNext() ? 77 : 73) != 73) {
        int i10 = writeState;
        int i11 = i10 & 35;
        int i12 = i10 | 35;
        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
        readState = i13 % 128;
        int i14 = i13 % 2;
        // Each config is merged in iteration order, as addConfig does for a single one.
        c.e.d.BuildConfig next = it.next();
        this.builder.BuildConfig(next);
        int i15 = readState;
        i8 = (i15 & ~61 | ~i15 & 61) - ~-(-((i15 & 61) << 1)) - 1;
        writeState = i8 % 128;
        continue;
      }
      int i16 = writeState + 9;
      readState = i16 % 128;
      if ((i16 % 2 == 0 ? 48 : 39) == 39) {
        return this;
      }
      throw null;
    }
  }
}
