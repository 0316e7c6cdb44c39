/*
 * Builds an array of long words from two ints, each later word derived from the one before. Along
 * the way it rewrites the shared counters stateA and stateB, which pick the branch taken on the
 * next call.
 */
package com.calranex.random;

public final class SeedGenerator {
	private static int stateA = (int) (1);
	private static int stateB;

	public static long[] generate(final int protectionSeed, final int seed) {
		int shifted = stateA + 40;
		// Reduces to shifted - 1. With stateA at 1 this is 40, which is even, so the four-word
		// branch runs.
		int specialStateA = ((shifted | 0xffffffff) << 1) - ~shifted;
		stateB = specialStateA % 128;
		long[] bytes;
		int i;
		if (specialStateA % 2 != 0) {
			bytes = new long[3];
			i = 0;
			bytes[1] = seed % 4294967295L | protectionSeed + 4294967295L >> 85;
		} else {
			bytes = new long[4];
			i = 1;
			// For example, seed 5 with protectionSeed 1 packs to 0x100000005.
			bytes[0] = seed & 0xFFFFFFFFL | (protectionSeed & 0xFFFFFFFFL) << 32;
		}
		// each word is derived from the previous one
		while (i < 4) {
			int before = stateB;
			int flipped = before & ~1 | ~before & 1;
			int carry = (before & 1) << 1;
			int sum = (flipped & carry) + (carry | flipped);
			int state = sum % 128;
			stateA = state;
			int parity = sum % 2;
			// The index reduces to i - 1.
			long previous = bytes[(i & ~0) + (i | 0xffffffff)];
			// The long multiplication wraps modulo 2^64.
			bytes[i] = i + 1812433253L * (previous ^ previous >> 30);
			i++;
			int t_1 = ((state | 0x3d) << 1) - (state ^ 0x3d);
			stateB = t_1 % 128;
			int stepParity = t_1 % 2;
		}
		int last = stateA;
		int t = (last & 6) + (last | 6);
		int t_1 = ~t + ((t & ~0) << 1);
		stateB = t_1 % 128;
		int t_2 = t_1 % 2;
		return bytes;
	}
}
