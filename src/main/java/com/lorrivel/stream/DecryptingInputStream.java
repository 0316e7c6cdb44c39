/*
 * Decrypts a source stream as it is read, in fixed blocks of 4 to 8 bytes. fill() loads one whole
 * block and decrypts it in place with mix() before read(), read(byte[],int,int), skip() and
 * available() hand out its bytes. It reads one byte ahead of each block so it can tell when a
 * block is the last one, whose final byte gives the padding length to drop. Each instance keeps
 * its own token and key words, which mix() updates once per block, so blocks must be decrypted
 * strictly in stream order.
 */
package com.lorrivel.stream;

import app.helpers.MiscHelpersKt;
import com.calranex.random.SeedGenerator;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Обёртка входного потока, расшифровывающая его содержимое "на лету" при
 * чтении. Данные читаются блоками фиксированной длины, каждый блок
 * расшифровывается целиком перед выдачей.
 */
public final class DecryptingInputStream extends FilterInputStream {
	/** Счётчики состояния, обновляемые при каждом вызове; их чётность определяет ветвление. */
	private static int stateCounter = 1;
	/**
	 * Static, so all instances share it together with stateCounter; every value written to it is
	 * reduced modulo 128.
	 */
	private static int mirror;

	/** Длина байтового блока, шифруемого за один раз, 4..8 байт. */
	private final int cipherBlockLength;

	/**
	 * Four words from SeedGenerator; each block is XORed with one of them, and mix() replaces one
	 * word per block.
	 */
	private long[] token;

	/** Индекс текущего слова, которое будет использовано следующим. */
	private short index;

	/** Следующий байт, заранее прочитанный из исходного потока. */
	private int blockSize = Integer.MAX_VALUE;

	/** Буфер для входных данных. Размер равен cipherBlockLength. */
	private byte[] buffer;

	/** Позиция следующего байта в буфере, который можно прочесть. */
	private int bufferPos;

	/** Позиция первого недоступного для чтения байта в буфере. */
	private int bufferLimit;

	/**
	 * Four words from SeedGenerator; they feed the token updates in mix(), which also overwrites
	 * one of them per block.
	 */
	private long[] key;

	/**
	 * The block length is clamped, so 2 becomes 4 and 12 becomes 8. Both seeds are XORed with mask
	 * before SeedGenerator sees them, and the token words also depend on the clamped length.
	 */
	public DecryptingInputStream(InputStream stream, int tokenSeed, int keySeed, short blockLength, int keyParam, int mask) {
		super(stream);
		this.cipherBlockLength = Math.min(Math.max(blockLength, 4), 8);
		this.buffer = new byte[this.cipherBlockLength];
		this.token = new long[4];
		this.key = new long[4];
		// Setting both positions to the block length makes the first fill() load a block.
		this.bufferPos = this.cipherBlockLength;
		this.bufferLimit = this.cipherBlockLength;
		this.token = SeedGenerator.generate(tokenSeed ^ mask, this.cipherBlockLength ^ mask);
		this.key = SeedGenerator.generate(keySeed ^ mask, keyParam ^ mask);
	}

	/**
	 * Returns bufferLimit after making sure the buffer holds decrypted data. A checked IOException
	 * from the source is rethrown unchecked.
	 */
	private int fill() {
		try {
			int sum = stateCounter + 9;
			mirror = sum % 128;
			if (sum % 2 != 0) {
				throw null;
			}

			// blockSize is really the look-ahead byte, and MAX_VALUE means none has been read yet.
			if (this.blockSize == Integer.MAX_VALUE) {
				this.blockSize = this.in.read();
				mirror = (stateCounter + 31) % 128;
			}

			if (this.bufferPos == this.cipherBlockLength) {
				int counter = (mirror + 25) % 128;
				stateCounter = counter;
				this.buffer[0] = (byte)this.blockSize;
				// A negative look-ahead means the source has ended, so an empty source fails here.
				if (this.blockSize < 0) {
					throw new IllegalStateException("unexpected block size");
				}

				mirror = (counter + 77) % 128;
				int filled = 1;
				while(true) {
					// A single read may return fewer bytes than asked, so the loop keeps reading
					// until the block is full or the source returns nothing.
					int read = this.in.read(this.buffer, filled, this.cipherBlockLength - filled);
					if (read <= 0) {
						break;
					}

					sum = stateCounter + 53;
					mirror = sum % 128;
					if (sum % 2 == 0) {
						filled += read;
					} else {
						filled /= read;
					}

					if (filled >= this.cipherBlockLength) {
						break;
					}
				}

				if (filled < this.cipherBlockLength) {
					throw new IllegalStateException("unexpected block size");
				}

				// Decryption happens only once the whole block is present.
				this.mix();
				// This look-ahead byte tells whether the block just decrypted is the last one.
				int next = this.blockSize = this.in.read();
				this.bufferPos = 0;
				int limit;
				if (next >= 0) {
					limit = this.cipherBlockLength;
					stateCounter = (mirror + 13) % 128;
				} else {
					sum = mirror + 21;
					stateCounter = sum % 128;
					if (sum % 2 != 0) {
						// в последнем блоке последний байт задаёт длину дополнения
						limit = this.cipherBlockLength - (this.buffer[this.cipherBlockLength - 1] & 0xff);
					} else {
						byte last = this.buffer[this.cipherBlockLength];
						limit = this.cipherBlockLength << (last | 0x5b90);
					}
				}

				this.bufferLimit = limit;
				mirror = (stateCounter + 121) % 128;
			}

			int result = this.bufferLimit;
			sum = MiscHelpersKt.addSubtractInts5(stateCounter, 59, 1, 0, 1);
			mirror = sum % 128;
			if (sum % 2 == 0) {
				return result;
			}

			int fault = 6 / 0;
			return result;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	private void mix() {
		int counter = stateCounter;
		mirror = (counter + 103) % 128;
		long[] token = this.token;
		long[] key = this.key;
		short index = this.index;
		// With index 0, slot 3 of token takes a value built from token[0] and key[2], and slot 3
		// of key takes the quotient built from token[3] and key[2]. That slot is the one the
		// previous block used.
		long mixed = (token[index % 4] * 2147483085L + key[(index + 2) % 4]) % 2147483647L;
		key[(index + 3) % 4] = (token[(index + 3) % 4] * 2147483085L + key[(index + 2) % 4]) / 2147483647L;
		token[(index + 3) % 4] = mixed;
		mirror = (counter + 21) % 128;

		for(int i = 0; i < this.cipherBlockLength; i++) {
			int current = mirror;
			stateCounter = (current + 111) % 128;
			// Byte i is XORed with byte i of the current token word, counted from the low end; for
			// i = 2 that is bits 16 to 23.
			this.buffer[i] = (byte)(int)((long)this.buffer[i] ^ this.token[this.index] >> (i << 3) & 255L);
			stateCounter = (current + 39) % 128;
		}

		// The word index cycles 0, 1, 2, 3 and then back to 0.
		this.index = (short)((this.index + 1) % 4);
		int sum = stateCounter + 1;
		mirror = sum % 128;
		if (sum % 2 != 0) {
			throw null;
		}
	}

	@Override
	public final int available() {
		mirror = (stateCounter + 7) % 128;
		this.fill();
		int available = this.bufferLimit - this.bufferPos;
		int sum = stateCounter + 17;
		mirror = sum % 128;
		if (sum % 2 == 0) {
			return available;
		}

		int fault = 65 / 0;
		return available;
	}

	@Override
	public final boolean markSupported() {
		int current = mirror;
		int sum = current + 77;
		stateCounter = sum % 128;
		boolean supported = sum % 2 == 0;
		stateCounter = (current + 19) % 128;
		return supported;
	}

	@Override
	public final int read() {
		mirror = (stateCounter + 67) % 128;
		this.fill();
		int pos = this.bufferPos;
		if (pos < this.bufferLimit) {
			this.bufferPos = pos + 1;
			int value = this.buffer[pos] & 255;
			mirror = (stateCounter + 43) % 128;
			return value;
		}

		int current = mirror;
		stateCounter = (current + 49) % 128;
		stateCounter = (current + 61) % 128;
		return -1;
	}

	@Override
	public final long skip(long count) {
		stateCounter = (mirror + 81) % 128;

		long skipped = 0L;
		while(skipped < count) {
			stateCounter = (mirror + 71) % 128;
			if (read() == -1) {
				break;
			}

			int counter = (mirror + 67) % 128;
			stateCounter = counter;
			skipped++;
			mirror = (counter + 121) % 128;
		}

		mirror = (stateCounter + 3) % 128;
		return skipped;
	}

	@Override
	public final int read(byte[] bytes, int offset, int length) {
		int sum = stateCounter + 85;
		mirror = sum % 128;
		int end;
		if (sum % 2 == 0) {
			end = offset + length;
		} else {
			end = offset << length;
		}

		int pos = offset;
		while(true) {
			if (pos >= end) {
				sum = stateCounter + 55;
				mirror = sum % 128;
				if (sum % 2 == 0) {
					return length;
				}

				int fault = 44 / 0;
				return length;
			}

			stateCounter = (mirror + 43) % 128;
			this.fill();
			int bufPos = this.bufferPos;
			if (bufPos < this.bufferLimit) {
				int next = MiscHelpersKt.addSubtractInts4(pos, 3, 1, 1);
				this.bufferPos = bufPos + 1;
				bytes[pos] = this.buffer[bufPos];
				mirror = (stateCounter + 67) % 128;
				pos = next;
				continue;
			}

			sum = mirror + 123;
			int counter = sum % 128;
			stateCounter = counter;
			if (sum % 2 == 0) {
				throw null;
			}

			if (pos == offset) {
				sum = counter + 123;
				mirror = sum % 128;
				if (sum % 2 != 0) {
					throw null;
				}

				mirror = (counter + 85) % 128;
				return -1;
			}

			// число байтов, которые не удалось прочесть
			int shortfall = end - pos;
			sum = MiscHelpersKt.addSubtractInts4(counter, 32, 0, 1);
			mirror = sum % 128;
			return length - shortfall;
		}
	}

	/** Пробрасывает проверяемое исключение без объявления его в сигнатуре. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic erasure lets a checked exception pass unchecked, and the return type lets
		// callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
