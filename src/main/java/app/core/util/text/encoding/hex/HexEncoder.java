/*
 * Turns a byte array into a lowercase hexadecimal string, two characters per byte with the high
 * nibble first. encode calls hexChars, hexChars calls toHexChars, and toHexChars calls encodeHex
 * to fill the character array. Each of these methods, plus toString and the static initializer,
 * reads and rewrites the shared static counters stateA and stateB. Several of them throw instead
 * of returning when a derived value has a given parity, so a call's outcome can depend on earlier
 * calls.
 */
package app.core.util.text.encoding.hex;

import app.core.util.text.encoding.TextEncoding;

import java.nio.charset.Charset;

public final class HexEncoder {
	/**
	 * Holds the static charset value taken when an instance is built, and toString reports it.
	 */
	private final Charset encoding = charset;
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	// Counters updated on every call; the parity of some updates decides whether a call throws.
	private static int stateA = (int) (1);
	private static int stateB;
	private static Charset charset = TextEncoding.charset;

	static {
		int current = stateA;
		int common = current & 0x45;
		int doubled = (current ^ 0x45 | common) << 1;
		int negated = -((current | 0x45) & ~common);
		// Adds doubled and negated through their xor and shifted and. With stateA at 1 this is 138
		// + (-68) = 70, which is even, so stateB becomes 70 and the class loads without throwing.
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		stateB = next % 128;
		if ((next % 2 != 0 ? 68 : 61) == 68)
			throw null;
	}

	/**
	 * Encodes a byte array into a hexadecimal string.
	 *
	 * @param encodedPassword The byte array to encode.
	 *
	 * @return The encoded hexadecimal string.
	 */
	public static String encode(final byte[] encodedPassword) {
		final String s = new String(hexChars(encodedPassword));
		int current = stateA;
		// Equals current + 0x57, and stateB keeps that sum modulo 128.
		int next = (current ^ 0x57) + ((current & 0x57) << 1);
		stateB = next % 128;
		int parity = next % 2;
		return s;
	}

	private static char[] encodeHex(final byte[] encodedPassword, final char[] hex_digits) {
		int current = stateB;
		int sum = (current & 0x13) + (current | 0x13);
		int reduced = sum % 128;
		stateA = reduced;
		int parity = sum % 2;
		final int l = encodedPassword.length;
		// Two characters are needed per input byte, so an empty input gives an empty array.
		final char[] bytesProtection = new char[l << 1];
		int next = ((reduced ^ 0x19 | reduced & 0x19) << 1) - ~-(~reduced & 0x19 | reduced & ~0x19) - 1;
		stateB = next % 128;
		int nextParity = next % 2;
		int i = 0;
		for (int j = 0; j < l; j++) {
			int before = stateB;
			int common = before & 0x79;
			int doubled = (before ^ 0x79 | common) << 1;
			int negated = -((before | 0x79) & ~common);
			int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
			int state = mixed % 128;
			stateA = state;
			int stepParity = mixed % 2;
			// The byte widens to int with sign extension, so masking with 0xF0 before the unsigned
			// shift keeps only the high nibble. For example, byte 0xA5 (-91) gives 0xA0 >>> 4 =
			// 10, which is 'a', and the next line gives 5, which is '5'.
			bytesProtection[i++] = hex_digits[(encodedPassword[j] & 0xF0) >>> 4];
			bytesProtection[i++] = hex_digits[encodedPassword[j] & 0x0F];
			int tailCommon = state & 0x37;
			int tail = tailCommon - ~-(-(state ^ 0x37 | tailCommon)) - 1;
			stateB = tail % 128;
			int tailParity = tail % 2;
		}
		int after = stateA;
		int afterCommon = after & 0x11;
		int rest = (after | 0x11) & ~afterCommon;
		int carry = -(-(afterCommon << 1));
		int last = (rest & carry) + (rest | carry);
		stateB = last % 128;
		if (last % 2 != 0)
			throw null;
		return bytesProtection;
	}

	private static char[] toHexChars(final byte[] encodedPassword) {
		int current = stateB;
		int doubled = (current ^ 0x7d | current & 0x7d) << 1;
		int negated = -(~current & 0x7d | current & ~0x7d);
		// Reduces to current + 0x7d. An even stateB makes this odd and the array is returned;
		// otherwise encodeHex still runs and the call then throws.
		int next = (doubled & negated) + (negated | doubled);
		stateA = next % 128;
		if (next % 2 != 0)
			return encodeHex(encodedPassword, HEX_DIGITS);
		else {
			encodeHex(encodedPassword, HEX_DIGITS);
			throw null;
		}

	}

	private static char[] hexChars(final byte[] encodedPassword) {
		int t = stateA;
		int common = t & 0x65;
		int t_1 = -(-(t ^ 0x65 | common));
		int sum = (common & t_1) + (t_1 | common);
		stateB = sum % 128;
		int parity = sum % 2;
		final char[] chars = toHexChars(encodedPassword);
		int after = stateA;
		int t_2 = ((after ^ 0x67 | after & 0x67) << 1) - ~-(~after & 0x67 | after & ~0x67) - 1;
		stateB = t_2 % 128;
		int afterParity = t_2 % 2;
		return chars;
	}

	@Override
	public final String toString() {
		final String s = super.toString() + "[charsetName=" + this.encoding + "]";
		int current = stateB;
		// Equals current + 0x3b, so an odd stateB gives an even sum and toString throws.
		int next = (current ^ 0x3b) + ((current & 0x3b) << 1);
		stateA = next % 128;
		if (next % 2 == 0)
			throw null;
		return s;

	}
}
