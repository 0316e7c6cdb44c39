/*
 * Walks a byte array from front to back as an Iterator, boxing each element as a Byte. Each
 * instance keeps its own array reference and read position. hasNext compares the position with the
 * array length, and next reads the current slot and then moves the position on.
 */
package com.welrorel.protection.i;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteArrayIterator implements Iterator {

  private static int readState;
  private byte[] bytes;
  /**
   * Index of the next byte to hand out; it runs from 0 up to bytes.length, where iteration ends.
   */
  private int position;
  private static int writeState = 1;

  public ByteArrayIterator(byte[] bArr) {
    this.bytes = bArr;
    this.position = 0;
  }

  @Override
  public final boolean hasNext() {
    int i = readState;
    int i2 = i & 59;
    int i3 = -(-(i ^ 59 | i2));
    int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
    writeState = i4 % 128;
    int i5 = i4 % 2;
    // For an empty array this is false on the first call.
    if (!(this.position < this.bytes.length)) {
      int i6 = i & 71;
      int i7 = (i ^ 71 | i6) << 1;
      int i8 = -((i | 71) & ~i6);
      int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
      writeState = i9 % 128;
      int i10 = i9 % 2;
      return false;
    }
    int i11 = i ^ 61;
    int i12 = (i & 61) << 1;
    int i13 = (i11 & i12) + (i11 | i12);
    writeState = i13 % 128;
    int i14 = i13 % 2;
    i += 67;
    int i15 = i - 1 - 1;
    writeState = i15 % 128;
    if ((i15 % 2 == 0 ? 71 : 87) != 71) {
      return true;
    }
    throw null;
  }

  @Override
  public final Object next() {
    int i = readState + 105 - 1;
    int i2 = ~i + ((i & ~0) << 1);
    writeState = i2 % 128;
    int i3 = i2 % 2;
    int index = this.position;
    byte[] bArr = this.bytes;
    // Checking with == is enough because position grows by one per call and never passes the
    // length; for an empty array the first next() throws here.
    if (index == bArr.length) {
      throw new NoSuchElementException();
    }
    this.position = index + 1;
    Byte valueOf = Byte.valueOf(bArr[index]);
    int i4 = readState;
    int i5 = (i4 ^ 73) + ((i4 & 73) << 1);
    writeState = i5 % 128;
    if (!(i5 % 2 == 0)) {
      return valueOf;
    }
    int i6 = 63 / 0;
    return valueOf;
  }
}
