/*
 * Computes rolling hashes. hashName folds a string's characters into a 64-bit value, and
 * matchStream builds a 30-bit hash of a byte stream one byte at a time, comparing it against a
 * table after each byte. Both methods share four static int counters that every call reads and
 * rewrites. Those values, and the parity of sums built from them, choose which branch runs, so the
 * counters carry over from one call to the next. Most counter steps add a constant in bitwise
 * form, using identities such as 2*(a|b) - (a^b) = a + b, (a&b) + (a|b) = a + b and a - ~b - 1 = a
 * + b. Arith.combine and Arith.reduce results also feed the counters. No call order is required.
 */
package com.sybelix.core.token.hash;

import app.util.math.ops.Arith;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * All members are static; the only state is the four counters declared below.
 */
public final class TokenUtils {
    /**
     * Counters shared by both methods. Every call updates them, and their parities pick branches.
     * Most updates store a value reduced with % 128, but some guard updates store an unreduced
     * product or square.
     */
    private static int guardA;
    private static int tokenA = 1;
    private static int guardB = 1;
    private static int tokenB;

    static {
        int low = 1 & 0x43;
        // Here a - ~b - 1 equals a + b, so seed is 1 + 0x43 = 68. Together with the field
        // initialisers, the counters start as tokenA 1, tokenB 68, guardA 0 and guardB 1.
        int seed = low - ~(1 ^ 0x43 | low) - 1;
        tokenB = seed % 128;
        int seedParity = seed % 2;
    }

    // Rolling shift/xor hash over the characters of the name; null gives 0.
    public static long hashName(String str) {
        int counter = tokenA;
        int both = counter & 0x45;
        int either = -(-(counter | 0x45));
        // both is counter & 0x45 and either is counter | 0x45, so both | either is either and
        // either ^ both is counter ^ 0x45. Twice the or minus the xor gives counter + 0x45; the
        // starting tokenA of 1 gives 70.
        int sum = ((both | either) << 1) - (either ^ both);
        // Java evaluates arguments left to right, so tokenB is set to sum % 128 before
        // Arith.combine runs. The call's result mod 128 becomes tokenA and is kept in next for the
        // branches below.
        int mixed = Arith.combine(sum, 2, tokenB = sum % 128, 4, 1);
        int next = mixed % 128;
        tokenA = next;
        int mixedParity = mixed % 2;
        int guard = guardA;
        int guardBits = guard & 0x37;
        int guardFlip = guard & ~0x37 | ~guard & 0x37;
        // guardFlip is guard ^ 0x37, so guardSum is guardA + 0x37. With the initial guardA of 0 it
        // is 55: guardB becomes 55, and the odd parity sends a first call into the else branch.
        int guardSum = guardBits - ~(guardFlip & guardBits | guardFlip ^ guardBits) - 1;
        int guardNext = guardSum % 128;
        guardB = guardNext;
        int guardParity = guardSum % 2;
        int done = 0;
        int route;
        // An even guardSum selects route 33, handled by the second half of the block below. An odd
        // one yields 65 or 13, and both of those go through the first half, because only 33 is
        // tested.
        if (guardParity == 0) {
            int low = next & 0x65;
            int high = next ^ 0x65 | low;
            // This is (a&b) + (a|b) with a = low and b = high, so total is next + 0x65.
            int total = (low & high) + (low | high);
            tokenB = total % 128;
            int parity = total % 2;
            route = 33;
        } else {
            int low = next & 7;
            int doubled = (next ^ 7 | low) << 1;
            int negated = -(~low & (next | 7));
            // doubled is 2*(next|7) and negated is -(next^7), so total is next + 7 and its parity
            // picks 65 or 13. The steps after it then overwrite tokenB with next + 0x37 mod 128.
            int total = ((doubled | negated) << 1) - (doubled ^ negated);
            tokenB = total % 128;
            route = (total % 2 != 0 ? 1 : 0) != 0 ? 65 : 13;
            int flipped = next ^ 0x37;
            int shifted = (next & 0x37 | flipped) << 1;
            int negFlipped = -flipped;
            int result = (shifted ^ negFlipped) + ((negFlipped & shifted) << 1);
            tokenB = result % 128;
            int parity = result % 2;
        }
        long hash = 0L;
        // In both halves, a non-null str breaks out of this block straight to the hashing code. A
        // null str sets present to 0 and falls through to the code that returns 0L, so null hashes
        // to 0 on every route.
        nonNull: {
            if (route != 33) {
                int counterB = tokenB;
                int present;
                if (str == null) {
                    counterB += 81;
                    int dec = counterB - 1;
                    int inc = ((dec | 0xffffffff) << 1) - ~dec;
                    // (dec | -1) << 1 is -2 and -~dec is dec + 1, so inc is dec - 1, i.e. counterB
                    // + 79 overall.
                    tokenA = inc % 128;
                    int parity = inc % 2;
                    present = 0;
                } else {
                    int total = ((counterB | 0x76) << 1) - (counterB ^ 0x76);
                    // ~total is -total - 1, so dec is total - 1 and tokenA becomes (tokenB + 117)
                    // mod 128; a tokenB of 10 gives 127.
                    int dec = ~total + ((total & ~0) << 1);
                    int rem = dec % 128;
                    tokenA = rem;
                    int parity = dec % 2;
                    int first = ((rem ^ 0x49 | rem & 0x49) << 1) - (rem & ~0x49 | ~rem & 0x49);
                    tokenB = first % 128;
                    int firstParity = first % 2;
                    // tokenB is overwritten with rem + 0x13, replacing the rem + 0x49 stored just
                    // before.
                    int second = ((rem | 0x13) << 1) - (rem ^ 0x13);
                    tokenB = second % 128;
                    int secondParity = second % 2;
                    present = 1;
                }
                if (present == 1) {
                    break nonNull;
                }
            } else {
                int present;
                if (str == null) {
                    // This adds 35 to next; the value is replaced right after by next + 0x67.
                    int total = next + 36 - 1;
                    tokenB = total % 128;
                    int parity = total % 2;
                    int low = next & 0x67;
                    int high = -(-(next ^ 0x67 | low));
                    int result = (low ^ high) + ((high & low) << 1);
                    tokenB = result % 128;
                    int resultParity = result % 2;
                    present = 0;
                } else {
                    int total = tokenB + 62;
                    // (total & ~0) is total and (total | -1) is -1, so dec is tokenB + 61.
                    int dec = (total & ~0) + (total | 0xffffffff);
                    int rem = dec % 128;
                    tokenA = rem;
                    present = 1;
                    int low = rem & 0x69;
                    // The left term is 2*(rem|0x69) and the subtracted term is rem ^ 0x69, so
                    // result is rem + 0x69.
                    int result = ((rem ^ 0x69 | low) << 1) - ((rem | 0x69) & ~low);
                    tokenB = result % 128;
                    int parity = result % 2;
                }
                if (present == 1) {
                    break nonNull;
                }
            }
            // Only a null str gets here. guardA becomes (guardNext + 0x23) mod 128, and its parity
            // picks which counter update runs; both outcomes return 0L.
            int guardTotal = (guardNext & 0x23) + (guardNext | 0x23);
            guardA = guardTotal % 128;
            if (guardTotal % 2 != 0) {
                int counterB = tokenB;
                int doubled = (counterB ^ 0x6f | counterB & 0x6f) << 1;
                int negated = -(~counterB & 0x6f | counterB & ~0x6f);
                int total = (doubled ^ negated) + ((negated & doubled) << 1);
                // tokenA is assigned inside the argument list before Arith.combine is called;
                // total is tokenB + 0x6f.
                int mixedB = Arith.combine(total, 2, tokenA = total % 128, 30, 1);
                tokenB = mixedB % 128;
                int parity = mixedB % 2;
            } else {
                int counterA = tokenA;
                int flipped = counterA & ~0x2d | ~counterA & 0x2d;
                int doubled = -(-((counterA & 0x2d) << 1));
                // flipped is tokenA ^ 0x2d and doubled is twice the shared bits, so total is
                // tokenA + 0x2d.
                int total = ((flipped | doubled) << 1) - (doubled ^ flipped);
                int rem = total % 128;
                tokenB = rem;
                int parity = total % 2;
                int low = rem & 0x25;
                int high = rem ^ 0x25 | low;
                int result = (low ^ high) + ((high & low) << 1);
                tokenA = result % 128;
                int resultParity = result % 2;
                done = 1;
            }
            if (done != 0) {
                return 0L;
            }
            int counterA = tokenA;
            int low = counterA & 0x6b;
            int high = (counterA | 0x6b) & ~low;
            int doubled = low << 1;
            int result = (high ^ doubled) + ((high & doubled) << 1);
            tokenB = result % 128;
            int parity = result % 2;
            return 0L;
        }
        int counterA = tokenA;
        // Hashing of a non-null str starts here. tokenB becomes (tokenA + 0xb) mod 128, and the
        // sum's parity chooses how guardA is updated.
        int total = (counterA & 0xb) + (counterA | 0xb);
        int counterB = total % 128;
        tokenB = counterB;
        int branch;
        chosen: {
            skip: {
                if ((total % 2 != 0 ? 24 : 48) != 48) {
                    int low = guardNext & 0x25;
                    int product = (low << 1) * low;
                    guardA = product * 17739;
                    // low takes values such as 0, 1, 4 or 5, so product is 2*low*low. A product
                    // below 8, which needs low of 0 or 1, breaks to the other counter update.
                    if (product >> 3 == 0) {
                        break skip;
                    }
                } else {
                    int low = guardNext & 0x25;
                    int rest = ~low & (guardNext | 0x25);
                    int doubled = (low & rest | rest ^ low) << 1;
                    int masked = guardNext & ~0x25;
                    int inverted = (~guardNext & ~0 | guardNext & 0) & 0x25;
                    int negated = -(inverted & masked | masked ^ inverted);
                    // rest is guardNext ^ 0x25, doubled is 2*(guardNext|0x25) and negated is
                    // -(guardNext ^ 0x25), so result is guardNext + 0x25.
                    int result = (~negated & doubled | ~doubled & negated) + ((negated & doubled) << 1);
                    guardA = result % 128;
                    if (result % 2 == 0) {
                        break skip;
                    }
                }
                int step = counterB + 33;
                tokenA = step % 128;
                int stepParity = step % 2;
                int doubled = (counterB ^ 0xf | counterB & 0xf) << 1;
                int negated = -(counterB & ~0xf | ~counterB & 0xf);
                // tokenA first receives counterB + 33, then this replaces it with counterB + 0xf;
                // branch 38 records that this side ran.
                int result = (doubled ^ negated) + ((doubled & negated) << 1);
                tokenA = result % 128;
                int parity = result % 2;
                branch = 38;
                break chosen;
            }
            int step = ((counterB | 0x35) << 1) - (counterB ^ 0x35);
            tokenA = step % 128;
            int stepParity = step % 2;
            // With x = -(counterB ^ 0x79), subtracting ~x and 1 adds x, so result is twice the or
            // minus the xor, i.e. counterB + 0x79.
            int result = ((counterB ^ 0x79 | counterB & 0x79) << 1) - ~-(counterB & ~0x79 | ~counterB & 0x79) - 1;
            tokenA = result % 128;
            int parity = result % 2;
            branch = 0;
        }
        // tokenA ends as counterB + 77 on branch 0, or counterB + 0x55 on branch 38, each mod 128.
        if (branch != 38) {
            counterB += 77;
            tokenA = counterB % 128;
            int parity = counterB % 2;
        } else {
            int result = ((counterB ^ 0x55 | counterB & 0x55) << 1) - (~counterB & 0x55 | counterB & ~0x55);
            tokenA = result % 128;
            int parity = result % 2;
        }
        // index walks str from 0. Each pass with index below str.length() folds in one character,
        // and the pass that reaches the end leads to the exit checks.
        int index = 0;
        while (true) {
            int more;
            // str is non-null here, because every null path returned 0L above.
            if (index < str.length()) {
                int current = tokenB;
                int flipped = current & ~0x17 | ~current & 0x17;
                int doubled = -(-((current & 0x17) << 1));
                int result = (flipped ^ doubled) + ((doubled & flipped) << 1);
                tokenA = result % 128;
                int parity = result % 2;
                more = 1;
            } else {
                int current = tokenB;
                int result = (current & 0xd) + (current | 0xd);
                tokenA = result % 128;
                int parity = result % 2;
                int low = current & 0x25;
                int combined = low + (current ^ 0x25 | low);
                tokenA = combined % 128;
                int combinedParity = combined % 2;
                more = 0;
            }
            if (more != 0) {
                int current = guardB;
                int low = current & 0x6f;
                int flipped = current ^ 0x6f;
                int merged = -(-(flipped & low | flipped ^ low));
                int union = low | merged;
                int doubled = union << 1;
                int negated = -(~(merged & low) & union);
                // merged and union both equal guardB | 0x6f and negated is -(guardB ^ 0x6f), so
                // result is guardB + 0x6f. An odd result also moves tokenB to tokenA + 77.
                int result = (doubled & negated) + (negated | doubled);
                guardA = result % 128;
                if (result % 2 != 0) {
                    int step = tokenA + 77;
                    tokenB = step % 128;
                    int stepParity = step % 2;
                }
                // Worked example for "ab": 'a' (97) gives 97, then 97 << 5 is 3104, the bits from
                // 27 up are 0, and 3104 ^ 98 is 3138. Once the value reaches bit 27, the mask
                // keeps bits 27 to 63 and the signed >> 27 brings them down to the low end,
                // filling with ones if the top bit is set. An empty string skips this and leaves
                // 0.
                char ch = str.charAt(index);
                int plusTwo = (index ^ 2) + ((index & 2) << 1);
                int kept = plusTwo & ~0;
                // plusTwo is index + 2. (plusTwo | -1) & ~kept is ~plusTwo, and 2k + ~k is k - 1,
                // so index advances by exactly one after charAt has read the current character.
                index = (kept << 1) + ((plusTwo | 0xffffffff) & ~kept);
                // shift in the next character, folding the top bits back down
                hash = hash << 5 ^ (~0x7ffffffL & hash) >> 27 ^ ch;
                continue;
            }
            // After the last character, tokenA is set from Arith.reduce applied to tokenB, and
            // that result's parity selects how guardB is recomputed before the exit.
            int reduced = Arith.reduce(tokenB, 28, 0, 1);
            int rem = reduced % 128;
            tokenA = rem;
            finish: {
                bail: {
                    if ((reduced % 2 == 0 ? 1 : 0) != 0) {
                        int low = guardA & 0x35;
                        int square = low * 1 * low;
                        // Java uses only the low five bits of an int shift count, and 30464 is a
                        // multiple of 32, so the shift is by 0 and guardB is the square itself.
                        // square >>> 2 is 0 only for low of 0 or 1.
                        guardB = square >>> 30464;
                        if (square >>> 2 != 0) {
                            break bail;
                        }
                    } else {
                        int current = guardA;
                        int low = current & 0x3f;
                        int high = (current | 0x3f) & ~low;
                        int doubled = -(-(low << 1));
                        // high is guardA ^ 0x3f and doubled is twice the shared bits, so result is
                        // guardA + 0x3f.
                        int result = (high & doubled) + (high | doubled);
                        guardB = result % 128;
                        if (result % 2 != 0) {
                            break bail;
                        }
                    }
                    int flipped = rem ^ 0x47;
                    int result = ((rem & 0x47 | flipped) << 1) - ~-flipped - 1;
                    tokenB = result % 128;
                    int parity = result % 2;
                    break finish;
                }
                int result = (rem & 0x11) + (rem | 0x11);
                tokenB = result % 128;
                int parity = result % 2;
                done = 1;
            }
            // done is set only on the path that leaves through the bail block, and that path
            // returns the accumulated hash.
            if (done == 1) {
                return hash;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Hashes the stream and returns the 1-based position of the first matching entry in hashes, or 0.
    public static int matchStream(BufferedInputStream stream, long[] hashes) {
        int initial = tokenB;
        int one = 1;
        // The prologue chains three additions, each written as (a^k) + ((a&k) << 1): tokenA =
        // tokenB + 0x31, tokenB = that + 0x21, tokenA = that + 3, all mod 128. Before any hashName
        // call, 68 gives 117, then 150 mod 128 = 22, then 25, and the odd 25 takes the else
        // branch.
        int first = (initial ^ 0x31) + ((initial & 0x31) << 1);
        int firstRem = first % 128;
        tokenA = firstRem;
        int firstParity = first % 2;
        int second = (firstRem ^ 0x21) + ((firstRem & 0x21) << 1);
        int secondRem = second % 128;
        tokenB = secondRem;
        int secondParity = second % 2;
        int third = (secondRem ^ 3) + ((secondRem & 3) << 1);
        int thirdRem = third % 128;
        tokenA = thirdRem;
        int start;
        picked: {
            fallback: {
                if ((third % 2 == 0 ? 84 : 12) != 12) {
                    int guard = guardA;
                    int low = guard & 0x23;
                    int moved = low >> 0;
                    int negated = -(guard ^ 0x23 | low);
                    int common = moved & negated;
                    int result = ((moved ^ negated | common) << 1) - ((negated | moved) & ~common);
                    guardB = (result ^ 0x281b) + ((result & 0x281b) << 1);
                    int withFive = result | 5;
                    if ((withFive << 1) - ~-(withFive & ~(result & 5)) - 1 != 0) {
                        break fallback;
                    }
                } else {
                    int guard = guardA;
                    int low = guard & 0x75;
                    int high = guard ^ 0x75 | low;
                    int doubled = high << 1;
                    int negated = -((low | 0xffffffff) & ~(low & ~0) & high);
                    int restored = -((negated | 0xffffffff) & ~(negated & ~0));
                    int sum = (doubled & restored) + (restored | doubled);
                    int result = ((sum | 0xffffffff) << 1) - ~sum;
                    guardB = result % 128;
                    if (result % 2 != 0) {
                        break fallback;
                    }
                }
                // On the start 0 path, tokenA becomes secondRem + 0x3f and tokenB then becomes
                // that value + 0x57.
                int step = (secondRem & 0x3f) + (secondRem | 0x3f);
                int stepRem = step % 128;
                tokenA = stepRem;
                int stepParity = step % 2;
                int flipped = stepRem ^ 0x57;
                int result = ((stepRem & 0x57 | flipped) << 1) - flipped;
                tokenB = result % 128;
                int resultParity = result % 2;
                start = 0;
                break picked;
            }
            int step = (thirdRem & 0x24) + (thirdRem | 0x24);
            // step is thirdRem + 0x24; (step | -1) is -1, so dec is one less.
            int dec = (step & ~0) + (step | 0xffffffff);
            tokenB = dec % 128;
            int decParity = dec % 2;
            int flipped = thirdRem ^ 0xf;
            int doubled = (thirdRem & 0xf | flipped) << 1;
            int negated = -flipped;
            int result = (doubled ^ negated) + ((negated & doubled) << 1);
            tokenB = result % 128;
            int resultParity = result % 2;
            start = 1;
        }
        long hash;
        // The running hash starts at 0 on both paths, whichever one the shared
        // counters pick.
        if (start != 1) {
            hash = 0L;
        } else {
            hash = 0L;
            int current = tokenB;
            int doubled = (current | 0x4b) << 1;
            int negated = -(~current & 0x4b | current & ~0x4b);
            int result = (doubled ^ negated) + ((negated & doubled) << 1);
            tokenA = result % 128;
            int resultParity = result % 2;
        }
        int counter = tokenA;
        int shifted = (counter ^ 0x40) + ((counter & 0x40) << 1);
        // (shifted | -1) << 1 is -2 and -~shifted is shifted + 1, so tokenB becomes tokenA + 0x40
        // - 1 = tokenA + 63 mod 128.
        int adjusted = ((shifted | 0xffffffff) << 1) - ~shifted;
        tokenB = adjusted % 128;
        int adjustedParity = adjusted % 2;
        // Each pass reads one byte. While bytes arrive, the hash is updated and compared with the
        // table, and the loop goes on. A -1 from read leaves the failed block for the exit code
        // below it.
        while (true) {
            failed: {
                int read;
                try {
                    read = stream.read();
                } catch (IOException e) {
                    // a read error ends the scan like the end of the stream
                    break failed;
                }
                int ended;
                // stream.read gives 0 to 255 for a byte and -1 at the end; ended records which of
                // these occurred.
                if (read != -1) {
                    int current = tokenB;
                    int sum = (current ^ 0x63) + ((current & 0x63) << 1);
                    int rem = sum % 128;
                    tokenA = rem;
                    int parity = sum % 2;
                    int doubled = (rem ^ 0x73 | rem & 0x73) << 1;
                    int negated = -(~rem & 0x73 | rem & ~0x73);
                    int result = (doubled ^ negated) + ((negated & doubled) << 1);
                    tokenB = result % 128;
                    int resultParity = result % 2;
                    ended = 0;
                } else {
                    int current = tokenA;
                    int sum = (current ^ 0x15) + ((current & 0x15) << 1);
                    tokenB = sum % 128;
                    int parity = sum % 2;
                    int low = current & 0xf;
                    // -(-(x)) is x = current | 0xf, and low - ~x - 1 is low + x, so tokenB becomes
                    // tokenA + 15, replacing the + 0x15 value.
                    int result = low - ~-(-(current ^ 0xf | low)) - 1;
                    tokenB = result % 128;
                    int resultParity = result % 2;
                    ended = 1;
                }
                // Per-byte step. With bytes 'A' (65) then 'B' (66), the hash goes 65, then 2080 ^
                // 66 = 2146. The mask keeps bits 0 to 29, so a byte's lowest bit leaves after six
                // more 5-bit shifts. Only the last six bytes reach the value, the oldest through
                // its low five bits. (char) read equals read because it is 0 to 255 here.
                if (ended == 0) {
                    int guard = guardA;
                    int flipped = guard & ~0x15 | ~guard & 0x15;
                    int doubled = (guard & 0x15) << 1;
                    // flipped is guard ^ 0x15 and doubled is twice the shared bits, so guardB
                    // becomes guardA + 0x15 mod 128.
                    int sum = (flipped ^ doubled) + ((flipped & doubled) << 1);
                    guardB = sum % 128;
                    int parity = sum % 2;
                    // 30-bit rolling hash of the bytes read so far
                    hash = (hash << 5 ^ (char) read) & 0x3fffffffL;
                    int current = tokenA;
                    int low = current & 0x4b;
                    int high = current ^ 0x4b | low;
                    int result = ((low | high) << 1) - (low ^ high);
                    tokenB = result % 128;
                    mixed: {
                        int step;
                        // On an even result, the guard copy gets 123 added and guardB is derived
                        // from guard + 121. An odd result takes the product test. Either side may
                        // set tokenB to current + 0x71 and leave; otherwise Arith.reduce runs and
                        // tokenB ends as current + 0x27.
                        if ((result % 2 != 0 ? 4 : 16) != 4) {
                            guard += 123;
                            int dec = guard - 1;
                            int kept = dec & ~0;
                            int next = ((dec | 0xffffffff) & ~kept) - ~-(-(kept << 1)) - 1;
                            guardB = next % 128;
                            if (next % 2 != 0) {
                                step = ((current | 0x71) << 1) - (current ^ 0x71);
                                tokenB = step % 128;
                                int stepParity = step % 2;
                                break mixed;
                            }
                        } else {
                            int product = guard * 72 << 1;
                            // 24656 mod 32 is 16, and Java uses only the low five bits of the
                            // count, so this is >>> 16.
                            guardB = product >>> 24656;
                            if (product >>> 2 != 0) {
                                step = ((current | 0x71) << 1) - (current ^ 0x71);
                                tokenB = step % 128;
                                int stepParity = step % 2;
                                break mixed;
                            }
                        }
                        int reduced = Arith.reduce(current & 0x16, current | 0x16, 0, 1);
                        tokenB = reduced % 128;
                        int reducedParity = reduced % 2;
                        int bits = current & 0x27;
                        int spread = current ^ 0x27 | bits;
                        int combined = (bits ^ spread) + ((bits & spread) << 1);
                        tokenB = combined % 128;
                        int combinedParity = combined % 2;
                    }
                    int masked = current & 0x1d;
                    // tokenB becomes current + 0x1d before the table scan, whichever side of the
                    // block above ran.
                    int advanced = masked - ~(current ^ 0x1d | masked) - 1;
                    tokenB = advanced % 128;
                    int advancedParity = advanced % 2;
                    // index scans hashes from the first entry after every byte, so a match can be
                    // found at any point in the stream. An empty array skips the scan and the next
                    // byte is read.
                    int index = 0;
                    while (true) {
                        int length = hashes.length;
                        if (index >= length) {
                            break;
                        }
                        int currentB = tokenB;
                        int bits = currentB & 0x2b;
                        // Splitting the bits gives (currentB ^ 0x2b) + 2*(currentB & 0x2b) =
                        // currentB + 0x2b, and its parity picks which guard test runs.
                        int stepped = (~bits & (currentB | 0x2b)) + (bits << 1);
                        tokenA = stepped % 128;
                        int route;
                        chosen: {
                            alternate: {
                                if ((stepped % 2 == 0 ? 1 : 0) != 1) {
                                    int guardNow = guardA;
                                    int common = guardNow & 0x6b;
                                    int diff = guardNow & ~0x6b | ~guardNow & 0x6b;
                                    int union = diff & common | diff ^ common;
                                    int apart = common ^ union;
                                    int value = ((union & common | apart) << 1) - apart;
                                    guardB = value % 128;
                                    if (value % 2 != 0) {
                                        break alternate;
                                    }
                                } else {
                                    int guardNow = guardA;
                                    int common = guardNow & 0x39;
                                    int other = guardNow & 0x57;
                                    int diff = (guardNow | 0x57) & ~other;
                                    int value = ((common | 0xffffffff) & ~(common & ~0) & (guardNow | 0x39))
                                            >> (diff & other | diff ^ other);
                                    guardB = value % 18895;
                                    if (value * 4 != 0) {
                                        break alternate;
                                    }
                                }
                                int toggled = currentB & ~0x15 | ~currentB & 0x15;
                                int twice = (currentB & 0x15) << 1;
                                int value = (toggled ^ twice) + ((twice & toggled) << 1);
                                int valueRem = value % 128;
                                tokenA = valueRem;
                                int valueParity = value % 2;
                                int last = (valueRem & 0x15) + (valueRem | 0x15);
                                tokenB = last % 128;
                                int lastParity = last % 2;
                                route = 75;
                                break chosen;
                            }
                            // An odd Arith.reduce result selects route 93, an even one route 75;
                            // the guarded side above always chooses 75 after moving both token
                            // counters by 0x15.
                            int folded = Arith.reduce(currentB, 41, 1, 1);
                            tokenA = folded % 128;
                            if ((folded % 2 == 0 ? 0 : 1) == 1) {
                                route = 93;
                            } else {
                                route = 75;
                            }
                        }
                        // Both routes compare the current 30-bit hash with hashes[index]. They
                        // differ in how the counters move and how the verdict is reached.
                        if (route != 75) {
                            long expected = hashes[index];
                            int verdict;
                            if (hash == expected) {
                                int latest = tokenB;
                                int raised = ((latest ^ 0x27 | latest & 0x27) << 1)
                                        - ~-(~latest & 0x27 | latest & ~0x27) - 1;
                                // raised is latest + 0x27, because ~x is -x - 1, and outcome then
                                // adds 9; an even outcome sets verdict 0.
                                int raisedRem = raised % 128;
                                tokenA = raisedRem;
                                int raisedParity = raised % 2;
                                int nine = raisedRem & 9;
                                int widened = -(-(raisedRem ^ 9 | nine));
                                int outcome = (nine & widened) + (widened | nine);
                                tokenB = outcome % 128;
                                if ((outcome % 2 != 0 ? 1 : 7) == 7) {
                                    verdict = 0;
                                } else {
                                    verdict = 1;
                                }
                            } else {
                                int latest = tokenA;
                                int mask = latest & 0x65;
                                int outcome = ((latest ^ 0x65 | mask) << 1) - ((latest | 0x65) & ~mask);
                                tokenB = outcome % 128;
                                if ((outcome % 2 != 0 ? 1 : 0) == 1) {
                                    verdict = 0;
                                } else {
                                    verdict = 1;
                                }
                            }
                            if (verdict == 0) {
                                int bit = index & 1;
                                int rest = index ^ 1;
                                int joined = -(-(rest & bit | rest ^ bit));
                                // Returns index + 1. With bit = index & 1, joined is index | 1,
                                // and the sum identity adds them: index 2 gives 0 + 3 = 3, and
                                // index 3 gives 1 + 3 = 4.
                                return ((bit | joined) << 1) - (bit ^ joined);
                            }
                        } else {
                            long expected = hashes[index];
                            int verdict;
                            // On route 75, a hash equal to the entry gives verdict 76 and returns
                            // the 1-based position. Any other hash gives 2 and the scan continues.
                            // On the way, tokenB moves by 93 or by 61.
                            if (hash == expected) {
                                int raised = tokenA + 93;
                                tokenB = raised % 128;
                                int raisedParity = raised % 2;
                                verdict = 76;
                            } else {
                                int raised = tokenA + 63 - 1;
                                int adjustedRaise = ((raised | 0xffffffff) << 1) - ~raised;
                                tokenB = adjustedRaise % 128;
                                int raisedParity = adjustedRaise % 2;
                                verdict = 2;
                            }
                            if (verdict != 2) {
                                int bit = index & 1;
                                int rest = index ^ 1;
                                int joined = -(-(rest & bit | rest ^ bit));
                                return ((bit | joined) << 1) - (bit ^ joined);
                            }
                        }
                        // 2*(index|1) - (index^1) is index + 1.
                        index = ((index | 1) << 1) - (index ^ 1);
                        int latest = tokenA;
                        int mask = latest & 0x27;
                        int outcome = ((latest ^ 0x27 | mask) << 1) - ((latest | 0x27) & ~mask);
                        tokenB = outcome % 128;
                        int outcomeParity = outcome % 2;
                    }
                    int latest = tokenA;
                    // After the scan, tokenB advances by 0x49 and the loop reads the next byte.
                    int closing = (latest & 0x49) + (latest | 0x49);
                    tokenB = closing % 128;
                    int closingParity = closing % 2;
                    continue;
                }
                int currentB = tokenB;
                // Reached at the end of the stream: tokenA becomes tokenB + 0x73, and its parity
                // chooses how guardA is rebuilt from guardB.
                int tail = (currentB & 0x73) + (currentB | 0x73);
                tokenA = tail % 128;
                if ((tail % 2 == 0 ? 0 : 1) != 0) {
                    int guardNow = guardB;
                    int common = guardNow & 0x21;
                    int result = ((guardNow | 0x21) & ~common) + (common << 1);
                    guardA = result % 128;
                    int resultParity = result % 2;
                } else {
                    guardA = (guardB >> 7) / 5484;
                }
            }
            int currentB = tokenB;
            int common = currentB & 0x75;
            int doubled = (currentB ^ 0x75 | common) << 1;
            int negated = -(~common & (currentB | 0x75));
            // Both loop exits arrive here. tokenA becomes tokenB + 0x75, and its parity selects
            // which guard test runs.
            int result = (doubled ^ negated) + ((doubled & negated) << 1);
            tokenA = result % 128;
            if ((result % 2 == 0 ? 44 : 26) != 26) {
                int guardNow = guardA;
                int low = guardNow & 0xf;
                int lowFlip = (low | guardNow ^ 0xf) & ~low;
                int highFlip = guardNow & ~0x66 | ~guardNow & 0x66;
                int high = guardNow & 0x66;
                int negatedHigh = -(high & highFlip | highFlip ^ high);
                int mixedValue = ((lowFlip | negatedHigh) << 1) - (negatedHigh & ~lowFlip | ~negatedHigh & lowFlip);
                // 28432 mod 32 is 16, so this is guardB = mixedValue >>> 16.
                guardB = mixedValue >>> 28432;
                int lowBits = mixedValue & 3;
                // (~lowBits & (mixedValue | 3)) is mixedValue ^ 3, and adding twice the shared
                // bits gives mixedValue + 3, so this returns 0 exactly when mixedValue is -3.
                if ((~lowBits & (mixedValue | 3)) + (lowBits << 1) == 0) {
                    return 0;
                }
            } else {
                int guardNow = guardA;
                int low = guardNow & 0x13;
                int flip = guardNow & ~0x13 | ~guardNow & 0x13;
                int merged = -(-(flip & low | flip ^ low));
                int overlap = low & merged;
                int value = ((merged | low) & ~overlap) + (overlap << 1);
                guardB = value % 128;
                // value is guardA + 0x13 by the same identities, and an even value returns 0.
                if (value % 2 == 0) {
                    return 0;
                }
            }
            int last = (currentB ^ 0x23) + ((currentB & 0x23) << 1);
            tokenA = last % 128;
            if ((last % 2 != 0 ? 0 : one) != 0) {
                try {
                    int quotient = 77 / 0;
                    return 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // A scan that ends here reports 0, as no table position was returned inside the loop.
            return 0;
        }
    }
}
