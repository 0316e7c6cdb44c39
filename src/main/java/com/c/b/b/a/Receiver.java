/*
 * Compares the named sections of the manifest inside an archive file with those of a reference
 * manifest decoded from asset "a", and reports the outcome through computeVersion as one int
 * status code. The archive path comes from a reflective call on the Context. computeVersion calls
 * checkEntries, which gets the archive side through loadEntries and readManifest and the reference
 * side through loadJarEntries, openManifest and wrapStream. Each map is cached in an instance
 * field, so a loaded map is reused and a failed load is retried on the next call. Four static
 * guard counters are rewritten in most methods, and the parity of their sums picks branches, some
 * of which end a call with an ArithmeticException or NullPointerException instead of a result.
 * decodeString builds the reflective class and method names from payloadBytes, and checked
 * exceptions leave the readers through sneakyThrow without being declared.
 */
package com.c.b.b.a;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.guard.core.DecodingInputStream;

import support.math.ops.impl.Arith;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Per instance it holds only the Context and two section maps. The guard counters, keys and
 * payload table are static, so every instance and thread shares them and each call shifts the
 * state the next call sees.
 */
public final class Receiver {
    /**
     * Read by decodeString as a table of per-character deltas, and once by readManifest at index
     * 25 to derive a decode seed. Every index decodeString reaches must fall inside this array's
     * 43 entries, so editing it changes every decoded name.
     */
    private static byte[] payloadBytes = new byte[]{116, -13, -63, -110, 6, 23, -28, 25, 10, 16, -2, 14, 6, -26, 52, -3, 9, -13, 25, 27, -4, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4};
    /**
     * Set only by initKeys and passed by wrapStream as the fifth DecodingInputStream constructor
     * argument.
     */
    private static int keyOne;
    /**
     * Set only by initKeys and passed by wrapStream as the third DecodingInputStream constructor
     * argument.
     */
    private static int keyTwo;
    /**
     * Each guard is stored as a sum taken % 128. Java's % keeps the dividend's sign, so a negative
     * sum leaves a value from -127 to -1, and branch tests look at the parity of the unreduced
     * sum.
     */
    private static int guardC;
    private static int guardB = 0;
    private static int guardD;
    /**
     * Cache for the sections of the reference manifest decoded from the asset. loadJarEntries
     * fills it on first use, and it stays null after an IOException, so the next call tries again.
     */
    private Map<String, Attributes> jarEntries;
    /**
     * Cache for the sections of the manifest read from the archive file. loadEntries fills it, and
     * it stays null when reading throws IOException.
     */
    private Map<String, Attributes> manifestEntries;
    /**
     * Used both for the reflective path lookup and for getAssets, so both readers need it
     * non-null.
     */
    private final Context context;
    /**
     * This initialiser runs before the static block below because static initialisers run in
     * textual order, and the block reads guardA as 1.
     */
    private static int guardA = 1;

    static {
        // Loads both keys before any instance can reach wrapStream.
        initKeys();
        guardC = 1;
        int base = guardA;
        int both = base & 0x69;
        // With base = 1 this reduces to base + 0x69. ((a^b)|(a&b)) is a|b, and twice a|b minus a^b
        // is a+b, so guardD starts at 106.
        int next = ((base ^ 0x69 | both) << 1) - ~-((base | 0x69) & ~both) - 1;
        guardD = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores the Context only; no manifest is read until computeVersion runs.
     */
    public Receiver(Context context) {
        super();
        this.context = context;
    }

    /**
     * Wraps the raw asset stream so that reading it yields decoded bytes, mixing the caller's two
     * ints and short with the static keys. The returned stream belongs to the caller, and
     * openManifest closes it in a finally block.
     */
    private static InputStream wrapStream(InputStream stream, int first, int second, short extra) {
        DecodingInputStream decoding = new DecodingInputStream(stream, first, keyTwo, extra, keyOne, second);
        int base = guardD;
        int both = base & 0x39;
        // (b & m) + ((b ^ m) | (b & m)) is (b & m) + (b | m), which equals b + m, so guardA
        // becomes (guardD + 0x39) % 128.
        int next = both + (base ^ 0x39 | both);
        guardA = next % 128;
        int parity = next % 2;
        return decoding;
    }

    // Compares the attributes of the archive manifest with the reference manifest; the result is a status code.
    private int checkEntries(int seed) {
        // The seed parameter is never read; the result depends only on the two manifests and the
        // guard state.
        int base = guardA;
        int flip = base ^ 5;
        int twice = (base & 5 | flip) << 1;
        int neg = -flip;
        // twice is 2·(base | 5) and neg is -(base ^ 5), and ((x|y)<<1) - (x^y) equals x + y, so
        // next = base + 5 and guardD = (guardA + 5) % 128.
        int next = ((twice | neg) << 1) - (neg ^ twice);
        guardD = next % 128;
        // Every exit from these labelled blocks reaches loadEntries, so this preamble changes only
        // guard values, never which manifests are compared.
        outer: {
            inner: {
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    // Java masks int shift distances to five bits, so << 45 shifts by 13 and >>>
                    // 3855 shifts by 15.
                    int cur = guardB << 45 << 0;
                    guardC = cur >>> 3855;
                    if (cur >>> 3 != 0) {
                        break inner;
                    }
                } else {
                    int cur = guardB;
                    int mask = cur & 0x10;
                    int mix = cur ^ 0x10 | mask;
                    int sum = ((mask | mix) << 1) - (mix ^ mask);
                    // (x & ~0) + (x | 0xffffffff) is x + (-1). sum is guardB + 0x10, so step is
                    // guardB + 15.
                    int step = (sum & ~0) + (sum | 0xffffffff);
                    guardC = step % 128;
                    if (step % 2 != 0) {
                        break inner;
                    }
                }
                int mask = base & 0x33;
                int shl = (base ^ 0x33 | mask) << 1;
                int negMix = -((base | 0x33) & ~mask);
                int sum = (shl & negMix) + (negMix | shl);
                guardD = sum % 128;
                int par = sum % 2;
                break outer;
            }
            base += 68;
            // This exit leaves guardD at (guardA + 67) % 128.
            int step = base - 1;
            guardD = step % 128;
            int par = step % 2;
        }
        // The archive-side sections come either from the cache or from a fresh read. A read that
        // threw IOException leaves null here.
        Map<String, Attributes> entries = loadEntries();
        int route;
        // Non-null entries always give route 57 or 8, and both reach the size check. Null entries
        // give route 66 or 53, and both jump straight to the 957534964 tail.
        if (entries != null) {
            int cur = guardD;
            int mix = cur & ~0x63 | ~cur & 0x63;
            int dbl = -(-((cur & 0x63) << 1));
            // mix is cur ^ 0x63 and dbl is 2·(cur & 0x63), so sum = cur + 0x63, and its parity
            // alone chooses 57 or 8.
            int sum = ((mix | dbl) << 1) - (dbl ^ mix);
            guardA = sum % 128;
            route = (sum % 2 == 0 ? 56 : 27) != 27 ? 57 : 8;
        } else {
            int cur = guardD + 60;
            int sum = ~cur + ((cur & ~0) << 1);
            guardA = sum % 128;
            route = (sum % 2 == 0 ? 35 : 45) != 45 ? 66 : 53;
        }
        // Only non-null entries get past this test; routes 53 and 66 skip the comparison entirely.
        if (route != 53 && route != 66) {
            int emptyRoute;
            // An archive manifest with no named sections is never compared and ends in the same
            // tail as a null one.
            if (entries.size() == 0) {
                int cur = guardA;
                int sum = ((cur | 0x6c) << 1) - (cur ^ 0x6c);
                int step = (sum & ~0) + (sum | 0xffffffff);
                guardD = step % 128;
                int par = step % 2;
                int either = cur | 0x61;
                int shl = either << 1;
                int negMix = -(~(cur & 0x61) & either);
                int total = ((shl | negMix) << 1) - (negMix ^ shl);
                guardD = total % 128;
                int par2 = total % 2;
                emptyRoute = 94;
            } else {
                int cur = guardD;
                int sum = (cur & 0xf) + (cur | 0xf);
                guardA = sum % 128;
                int par = sum % 2;
                emptyRoute = 8;
            }
            if (emptyRoute == 8) {
                // The reference sections are loaded only once the archive side is known to have at
                // least one section, so an empty archive manifest never touches the asset.
                Map<String, Attributes> reference = loadJarEntries();
                int refRoute;
                if (reference != null) {
                    int cur = guardD;
                    int mask = cur & 7;
                    // ~-(-z) is -z - 1, so sum = (cur & 7) + (cur | 7) = cur + 7. An even guardD
                    // gives an odd sum and refRoute 20; an odd guardD gives route 60, which skips
                    // the comparison and returns 957534967.
                    int sum = mask - ~-(-(cur ^ 7 | mask)) - 1;
                    guardA = sum % 128;
                    refRoute = (sum % 2 == 0 ? 0 : 1) != 0 ? 20 : 60;
                } else {
                    int cur = guardA;
                    int sum = (cur & 0x2d) + (0x2d | cur);
                    guardD = sum % 128;
                    // A null reference gives route 5 or 44. Neither is 20, so a null reference
                    // always returns 957534967.
                    refRoute = (sum % 2 != 0 ? 1 : 0) != 0 ? 5 : 44;
                }
                if (refRoute == 20) {
                    int cur = guardB;
                    int mask = cur & 0x52;
                    int shl = (cur ^ 0x52 | mask) << 1;
                    int negMix = -((cur | 0x52) & ~mask);
                    int sum = ((shl | negMix) << 1) - (negMix ^ shl);
                    int kept = sum & ~0;
                    int dbl = (~sum | kept) << 1;
                    int negKept = -(~kept & (sum | 0xffffffff));
                    int total = ((dbl | negKept) << 1) - (dbl ^ negKept);
                    guardC = total % 128;
                    int sizeRoute;
                    if (total % 2 == 0) {
                        int g = guardA;
                        int step = (g & 0x21) - ~-(-(g | 0x21)) - 1;
                        guardD = step % 128;
                        int par = step % 2;
                        int flipped = g ^ 0x4b;
                        int step2 = ((g & 0x4b | flipped) << 1) - ~-flipped - 1;
                        guardD = step2 % 128;
                        int par2 = step2 % 2;
                        sizeRoute = 1;
                    } else {
                        int g = guardA;
                        int flipped = g ^ 0x77;
                        int dbl2 = (g & 0x77 | flipped) << 1;
                        int negFlip = -flipped;
                        int step = (dbl2 ^ negFlip) + ((dbl2 & negFlip) << 1);
                        guardD = step % 128;
                        int par = step % 2;
                        sizeRoute = 0;
                    }
                    // Both arms test the same condition, so a reference without named sections
                    // returns 957534967 whatever sizeRoute is.
                    if (sizeRoute != 0 ? reference.size() != 0 : reference.size() != 0) {
                        // Walks the archive-side sections. Each one must be absent from the
                        // reference, or have every one of its attributes present with an equal
                        // value there, or the walk returns early with another code.
                        Iterator<Map.Entry<String, Attributes>> iterator = entries.entrySet().iterator();
                        while (true) {
                            int hasMore;
                            if (iterator.hasNext()) {
                                int g = guardA;
                                int mix = 5 & ~g | g & ~5;
                                int dblAnd = (g & 5) << 1;
                                int step = (mix & dblAnd) + (mix | dblAnd);
                                guardD = step % 128;
                                int par = step % 2;
                                int step2 = (g & ~0x7b | ~g & 0x7b) - ~((g & 0x7b) << 1) - 1;
                                guardD = step2 % 128;
                                int par2 = step2 % 2;
                                hasMore = 1;
                            } else {
                                int g = guardD;
                                int bumped = g + 54;
                                int step = (bumped & ~0) + (bumped | 0xffffffff);
                                guardA = step % 128;
                                int par = step % 2;
                                int andMask = g & 0x57;
                                int dblMix = (g ^ 0x57 | andMask) << 1;
                                int negMix2 = -((g | 0x57) & ~andMask);
                                int step2 = (dblMix & negMix2) + (negMix2 | dblMix);
                                guardA = step2 % 128;
                                int par2 = step2 % 2;
                                hasMore = 0;
                            }
                            if (hasMore != 1) {
                                // Exhausting the archive sections without an early return gives
                                // 957534961, the same number computeVersion passes as the unused
                                // seed.
                                return 957534961;
                            }
                            int gc = guardC;
                            int andMask = gc & 0x75;
                            // (gc | 0x75) & ~andMask is gc ^ 0x75, and adding twice the shared
                            // bits gives gc + 0x75. An odd result selects pick 73.
                            int step = ((gc | 0x75) & (~(andMask & ~0) & (andMask | 0xffffffff))) + (andMask << 1);
                            guardB = step % 128;
                            int pick;
                            if (step % 2 != 0) {
                                int g = guardD;
                                int added = Arith.add(g ^ 0x18, (g & 0x18) << 1, 0, 1);
                                guardA = added % 128;
                                int par = added % 2;
                                pick = 73;
                            } else {
                                int g = guardA;
                                int andMask2 = g & 0x6f;
                                int xorPart = ~andMask2 & (g | 0x6f);
                                int dbl3 = -(-(andMask2 << 1));
                                int step2 = (xorPart & dbl3) + (dbl3 | xorPart);
                                guardD = step2 % 128;
                                int par = step2 % 2;
                                int xorPart2 = g & ~0x6f | ~g & 0x6f;
                                int dbl4 = (g & 0x6f) << 1;
                                int step3 = (xorPart2 ^ dbl4) + ((dbl4 & xorPart2) << 1);
                                guardD = step3 % 128;
                                int par2 = step3 % 2;
                                pick = 63;
                            }
                            // Pick 73 compares the section. Pick 63 jumps to the code after this
                            // block, which consumes the entry and then throws a
                            // NullPointerException through throw null, so that parity never
                            // returns a code.
                            if (pick != 73) {
                                Map.Entry<String, Attributes> entry = iterator.next();
                                String key = entry.getKey();
                                Attributes value = entry.getValue();
                                // A section name missing from the reference is not a mismatch: the
                                // attribute loop is skipped and only guards change before the next
                                // section.
                                Attributes attributes = reference.get(key);
                                if (attributes != null) {
                                    // Only attribute names on the archive side are looked up, so
                                    // extra attributes that exist only in the reference are never
                                    // examined.
                                    Iterator<Map.Entry<Object, Object>> valueIterator = value.entrySet().iterator();
                                    while (true) {
                                        int hasAttr;
                                        if (valueIterator.hasNext()) {
                                            // Whatever the guard result, hasAttr is 1 here, so the
                                            // branch taken depends only on hasNext.
                                            int off = Arith.offset(guardA, 57, 1, 0, 1);
                                            guardD = off % 128;
                                            int par = off % 2;
                                            hasAttr = 1;
                                        } else {
                                            int g = guardA;
                                            int step2 = (g & ~0x3b | ~g & 0x3b) - ~-(-((g & 0x3b) << 1)) - 1;
                                            guardD = step2 % 128;
                                            int par = step2 % 2;
                                            hasAttr = 0;
                                        }
                                        if (hasAttr != 1) {
                                            break;
                                        }
                                        Map.Entry<Object, Object> attribute = valueIterator.next();
                                        Object attributeName = attribute.getKey();
                                        Object actualValue = attribute.getValue();
                                        // The cast relies on the keys being Attributes.Name, which
                                        // is how Manifest parsing fills Attributes maps. getValue
                                        // gives null when the reference section lacks that name.
                                        String referenceValue = attributes.getValue((Attributes.Name) attributeName);
                                        int nullRoute;
                                        if (referenceValue == null) {
                                            int g = guardA;
                                            int step2 = (g ^ 6) + ((g & 6) << 1) + 0 - 1;
                                            guardD = step2 % 128;
                                            // step2 is g + 6 - 1. A missing reference value gives
                                            // 69 or 98; neither is 96, so it always leads to
                                            // 957534965.
                                            nullRoute = (step2 % 2 != 0 ? 80 : 34) != 34 ? 69 : 98;
                                        } else {
                                            int g = guardA;
                                            int xorPart = g & ~0x3d | ~g & 0x3d;
                                            int dbl3 = -(-((g & 0x3d) << 1));
                                            int step2 = (xorPart ^ dbl3) + ((xorPart & dbl3) << 1);
                                            guardD = step2 % 128;
                                            int par = step2 % 2;
                                            // step3 = g + 0x79. A present value reaches the
                                            // equality test only on even step3 (route 96); odd
                                            // step3 gives 107, which also returns 957534965.
                                            int step3 = (g & ~0x79 | ~g & 0x79) + ((g & 0x79) << 1);
                                            guardD = step3 % 128;
                                            nullRoute = (step3 % 2 != 0 ? 4 : 72) != 4 ? 96 : 107;
                                        }
                                        if (nullRoute != 96) {
                                            int gc2 = guardC;
                                            int andMask2 = gc2 & 9;
                                            int orPart = -(-(gc2 ^ 9 | andMask2));
                                            int step2 = (andMask2 & orPart) - ~-(-(orPart | andMask2)) - 1;
                                            guardB = step2 % 128;
                                            int par = step2 % 2;
                                            return 957534965;
                                        }
                                        int matchRoute;
                                        // String.equals returns false for any object that is not a
                                        // String, so a non-String archive value never matches.
                                        if (!referenceValue.equals(actualValue)) {
                                            int g = guardD;
                                            int andMask2 = g & 0x4b;
                                            int step2 = ((g ^ 0x4b | andMask2) << 1) - ((g | 0x4b) & ~andMask2);
                                            guardA = step2 % 128;
                                            int par = step2 % 2;
                                            matchRoute = 68;
                                        } else {
                                            int g = guardA;
                                            int andMask2 = g & 0x4f;
                                            int orPart = g ^ 0x4f | andMask2;
                                            int step2 = (andMask2 & orPart) + (orPart | andMask2);
                                            guardD = step2 % 128;
                                            // A matching value gives route 73 or 16. Neither is
                                            // 68, so both count as a match.
                                            matchRoute = (step2 % 2 != 0 ? 58 : 97) != 58 ? 73 : 16;
                                        }
                                        // Every branch inside ends with continue on the attribute
                                        // loop, so a match always moves to the next attribute;
                                        // only guard values differ between the branches.
                                        if (matchRoute != 68) {
                                            int g = guardA;
                                            int step2 = ((g | 3) << 1) - (g ^ 3);
                                            int low = step2 % 128;
                                            guardD = low;
                                            int par = step2 % 2;
                                            int andMask2 = low & 0x5f;
                                            int orPart = -(-(low ^ 0x5f | andMask2));
                                            int step3 = (andMask2 ^ orPart) + ((andMask2 & orPart) << 1);
                                            guardA = step3 % 128;
                                            if ((step3 % 2 == 0 ? 81 : 75) != 81) {
                                                int gb = guardB;
                                                int andB = gb & 0x62;
                                                int orB = gb ^ 0x62 | andB;
                                                int sumB = (andB & orB) + (orB | andB);
                                                int dblB = (sumB | 0xffffffff) << 1;
                                                int negB = -(sumB & 0 | ~sumB & ~0);
                                                int totalB = (dblB & negB) + (dblB | negB);
                                                guardC = totalB % 128;
                                                if (totalB % 2 == 0) {
                                                    continue;
                                                }
                                            } else {
                                                int gb = guardB * 26 >> 0;
                                                // Here guardC becomes a plain product rather than a
                                                // % 128 value, so it can lie outside the usual
                                                // -127..127 range until the next update rewrites it.
                                                guardC = gb * 6990;
                                                if (gb / 4 == 0) {
                                                    continue;
                                                }
                                            }
                                            int sumLow = (low & 2) + (low | 2);
                                            int stepLow = (sumLow & ~0) + (sumLow | 0xffffffff);
                                            guardA = stepLow % 128;
                                            int parLow = stepLow % 2;
                                            continue;
                                        }
                                        int gb = guardB;
                                        int andB = gb & 0x31;
                                        int xorB = (gb ^ 0x31 | andB) & ~andB;
                                        int dblB = andB << 1;
                                        // A differing value lands here. xorB is gb ^ 0x31 and dblB
                                        // is twice gb & 0x31, so sumB = guardB + 0x31; even gives
                                        // 957534963 and odd gives 957534962.
                                        int sumB = (xorB & dblB) + (xorB | dblB);
                                        guardC = sumB % 128;
                                        if (sumB % 2 == 0) {
                                            int g = guardA;
                                            int step2 = (g & 0x4f) + (g | 0x4f);
                                            guardD = step2 % 128;
                                            // step2 = g + 0x4f. Odd step2 raises an
                                            // ArithmeticException from the division by zero,
                                            // rethrown unchanged, so only even step2 returns
                                            // 957534963.
                                            if ((step2 % 2 != 0 ? 69 : 93) != 93) {
                                                try {
                                                    int crash = 58 / 0;
                                                } catch (Throwable error) {
                                                    throw error;
                                                }
                                            }
                                            return 957534963;
                                        }
                                        int g = guardD;
                                        int andMask2 = g & 0x27;
                                        int orPart = g | 0x27;
                                        int step2 = ((andMask2 | orPart) << 1) - (orPart ^ andMask2);
                                        guardA = step2 % 128;
                                        int par = step2 % 2;
                                        return 957534962;
                                    }
                                }
                                int g = guardA;
                                // Reached when the reference lacks the section or its attributes
                                // are exhausted.
                                int step2 = ((g | 0x55) << 1) - (g ^ 0x55);
                                guardD = step2 % 128;
                                int par = step2 % 2;
                                // ~-(x) is x - 1, so step3 = 2·(g | 0x6f) - (g ^ 0x6f) = g + 0x6f.
                                // This value overwrites the previous guardD assignment.
                                int step3 = ((g | 0x6f) << 1) - ~-(g ^ 0x6f) - 1;
                                guardD = step3 % 128;
                                int par2 = step3 % 2;
                                int gc2 = guardC;
                                int andMask2 = gc2 & 0x47;
                                int step4 = andMask2 - ~-(-(gc2 ^ 0x47 | andMask2)) - 1;
                                guardB = step4 % 128;
                                int par3 = step4 % 2;
                                continue;
                            }
                            // Reached only through pick 63. The entry is consumed and looked up,
                            // but the throw that follows ends the call before any comparison.
                            Map.Entry<String, Attributes> entry = iterator.next();
                            String key = entry.getKey();
                            Attributes value = entry.getValue();
                            Attributes attributes = reference.get(key);
                            try {
                                // throw null raises NullPointerException; the catch rethrows that
                                // same exception.
                                throw null;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    }
                }
                // Reached when the reference is null, has no sections, or refRoute 60 was chosen.
                return 957534967;
            }
        }
        // Shared tail for an empty archive section map and for routes 53 and 66. Only guards
        // change here before 957534964 is returned.
        int g = guardD;
        // (g ^ 0x19) + ((g & 0x19) << 1) is g + 0x19, the same xor-plus-doubled-and form used for
        // most guard updates.
        int step = (g ^ 0x19) + ((g & 0x19) << 1);
        int low = step % 128;
        guardA = low;
        int par = step % 2;
        int andMask = low & 7;
        int dbl = (low ^ 7 | andMask) << 1;
        int negMix = -((low | 7) & ~andMask);
        int step2 = (dbl ^ negMix) + ((negMix & dbl) << 1);
        guardD = step2 % 128;
        int par2 = step2 % 2;
        int gc = guardC;
        int andC = gc & 0x1b;
        int orC = gc ^ 0x1b | andC;
        int step3 = ((andC ^ orC | andC & orC) << 1) - (orC & ~andC | ~orC & andC);
        guardB = step3 % 128;
        int par3 = step3 % 2;
        return 957534964;
    }

    /**
     * Reads the archive manifest through readManifest only while manifestEntries is null, and
     * keeps its named sections. Later calls return the cached map without touching the file.
     */
    private Map<String, Attributes> loadEntries() {
        int start = guardD;
        int startAnd = start & 9;
        int one = 1;
        int shl = (start ^ 9 | startAnd) << 1;
        int neg = -((start | 9) & ~startAnd);
        // shl is 2·(start | 9) and neg is -(start ^ 9), so their sum is start + 9.
        int sum = ((shl | neg) << 1) - (neg ^ shl);
        int low = sum % 128;
        guardA = low;
        int parity = sum % 2;
        int bumped = ((low | 0x16) << 1) - (low ^ 0x16);
        // bumped is low + 0x16 and step subtracts one, so guardD becomes (guardA + 21) % 128.
        int step = (bumped & ~0) + (bumped | 0xffffffff);
        int mid = step % 128;
        guardD = mid;
        outer: {
            inner: {
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    int gc = guardC * 44 >> 1;
                    guardB = gc % 22659;
                    int andC = gc & 4;
                    // 2·(gc | 4) - (gc ^ 4) is gc + 4, so this branch breaks inner only when gc is
                    // -4.
                    if (((gc ^ 4 | andC) << 1) - ((gc | 4) & ~andC) == 0) {
                        break inner;
                    }
                } else {
                    int gc = guardC;
                    int added = Arith.add(gc & 0x47, gc | 0x47, 0, 1);
                    int added2 = Arith.add(added & 0, added | 0, 0, 1);
                    guardB = added2 % 128;
                    if (added2 % 2 == 0) {
                        break inner;
                    }
                }
                int total = (mid & 5) + (mid | 5);
                // guardA is assigned inside the argument list, before blend runs, because Java
                // evaluates arguments left to right.
                int blended = Arith.blend(total, 2, guardA = total % 128, 84, 1);
                guardD = blended % 128;
                int par = blended % 2;
                break outer;
            }
            int andMid = mid & 0x2b;
            int orMid = -(-(mid ^ 0x2b | andMid));
            int total = (andMid & orMid) + (andMid | orMid);
            guardA = total % 128;
            int par = total % 2;
        }
        int route;
        // A null cache takes route 14 and reads the file. A filled cache gives 36 or 52; neither
        // is 14, so no re-read happens.
        if (manifestEntries == null) {
            int g = guardD;
            int next = ((g ^ 0x1d | g & 0x1d) << 1) - (~g & 0x1d | g & ~0x1d);
            int lowG = next % 128;
            guardA = lowG;
            int par = next % 2;
            int flip = lowG ^ 0x41;
            int next2 = ((lowG & 0x41 | flip) << 1) - flip;
            guardD = next2 % 128;
            int par2 = next2 % 2;
            route = 14;
        } else {
            int next = guardA + 24 - 1;
            int lowG = next % 128;
            guardD = lowG;
            int par = next % 2;
            int andG = lowG & 0x27;
            int dbl = (lowG ^ 0x27 | andG) << 1;
            int negMix = -((lowG | 0x27) & ~andG);
            int next2 = (dbl ^ negMix) + ((dbl & negMix) << 1);
            int low2 = next2 % 128;
            guardA = low2;
            route = (next2 % 2 == 0 ? 1 : 0) != 1 ? 36 : 52;
            int andLow = low2 & 0x71;
            int xorLow = (low2 | 0x71) & ~andLow;
            int dblLow = andLow << 1;
            int next3 = ((xorLow | dblLow) << 1) - (xorLow ^ dblLow);
            guardD = next3 % 128;
            int par2 = next3 % 2;
        }
        load: {
            if (route == 14) {
                int gc = guardC;
                int andC = gc & 0x51;
                int orC = -(-(gc | 0x51));
                int dblC = (andC ^ orC | andC & orC) << 1;
                int negC = -(orC & ~andC | ~orC & andC);
                int next = ((dblC | negC) << 1) - (negC ^ dblC);
                guardB = next % 128;
                int diff;
                if (next % 2 != 0) {
                    int g = guardD;
                    int andG = g & 0x2f;
                    int orG = g ^ 0x2f | andG;
                    int next2 = (andG ^ orG) + ((orG & andG) << 1);
                    int lowG = next2 % 128;
                    guardA = lowG;
                    int par = next2 % 2;
                    diff = Arith.subtract((lowG | 0x18) << 1, lowG ^ 0x18, 0, 1);
                } else {
                    diff = Arith.offset(guardA, 53, 1, 0, 1);
                }
                guardD = diff % 128;
                int par = diff % 2;
                try {
                    // This throw never runs, but it lets the IOException catch compile.
                    // readManifest declares no checked exceptions, and Java rejects a catch of a
                    // checked exception the try body cannot throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    // getEntries holds only the named per-entry sections. Main attributes are kept
                    // elsewhere in Manifest, so they never take part in the comparison.
                    manifestEntries = readManifest(context).getEntries();
                } catch (IOException ignored) {
                    // On IOException the cache stays null and the method goes on to return that
                    // null, which checkEntries turns into 957534964.
                    break load;
                }
                int g = guardD;
                int next2 = (g & ~0x2d | ~g & 0x2d) + ((g & 0x2d) << 1);
                guardA = next2 % 128;
                int par2 = next2 % 2;
                int gb = guardB;
                int sumB = ((gb | 0x70) << 1) - (gb ^ 0x70);
                int stepB = ~sumB + ((sumB & ~0) << 1);
                guardC = stepB % 128;
                int result;
                if (stepB % 2 == 0) {
                    int andG = g & 0x2d;
                    result = ((g ^ 0x2d | andG) << 1) - ((g | 0x2d) & ~andG);
                    guardA = result % 128;
                } else {
                    int next3 = (g & ~0x2d | ~g & 0x2d) - ~((g & 0x2d) << 1) - 1;
                    int lowG = next3 % 128;
                    guardA = lowG;
                    int par3 = next3 % 2;
                    int dbl = (lowG | 0x21) << 1;
                    int negG = -(lowG ^ 0x21);
                    int next4 = ((dbl | negG) << 1) - (dbl ^ negG);
                    guardD = next4 % 128;
                    int par4 = next4 % 2;
                    int bumpedG = lowG + 72;
                    result = ((bumpedG | 0xffffffff) << 1) - ~bumpedG;
                    guardD = result % 128;
                }
                int par5 = result % 2;
            }
        }
        // Reading the field after the load block returns whatever it now holds, for both the
        // cached case and the freshly read case.
        Map<String, Attributes> entries = manifestEntries;
        int cur = guardA;
        int curSum = ((cur | 0x14) << 1) - (cur ^ 0x14);
        int curStep = (curSum & ~0) + (curSum | 0xffffffff);
        int tail = curStep % 128;
        guardD = tail;
        int tailPar = curStep % 2;
        int gc = guardC;
        int andC = gc & 0xb;
        int orC = -(-(gc ^ 0xb | andC));
        int both = andC & orC;
        int merged = orC ^ andC | both;
        // both is andC and merged is orC, so nextC = (gc & 0xb) + (gc | 0xb) = guardC + 0xb. Odd
        // returns at once; even takes the second test.
        int nextC = (both & merged) + (merged | both);
        guardB = nextC % 128;
        int exitRoute;
        if (nextC % 2 != 0) {
            int next = ((tail | 0x67) << 1) - (tail ^ 0x67);
            guardA = next % 128;
            int par = next % 2;
            tail += 46;
            int step2 = (tail & ~0) + (tail | 0xffffffff);
            int lowT = step2 % 128;
            guardA = lowT;
            int par2 = step2 % 2;
            int andT = lowT & 0x45;
            int next2 = andT - ~-(-(lowT ^ 0x45 | andT)) - 1;
            guardD = next2 % 128;
            int par3 = next2 % 2;
            exitRoute = 0;
        } else {
            int dbl = (cur ^ 0x65 | cur & 0x65) << 1;
            int negCur = -(~cur & 0x65 | cur & ~0x65);
            int next = (dbl ^ negCur) + ((negCur & dbl) << 1);
            int blended = Arith.blend(next, 2, guardD = next % 128, 68, 1);
            int lowB = guardA = blended % 128;
            int par = blended % 2;
            int next2 = lowB + 49;
            guardD = next2 % 128;
            int par2 = next2 % 2;
            exitRoute = 1;
        }
        if (exitRoute != 1) {
            return entries;
        }
        int g = guardD;
        // last = g + 0xf. Odd last returns entries; even last raises an ArithmeticException from
        // the division below, rethrown as is.
        int last = (g & ~0xf | ~g & 0xf) + ((g & 0xf) << 1);
        guardA = last % 128;
        if ((last % 2 == 0 ? 0 : one) != 0) {
            return entries;
        }
        try {
            int crash = 55 / 0;
            return entries;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Public entry point that returns checkEntries' code unchanged. The rest only moves the guard
     * counters, apart from two branches that can end the call with an ArithmeticException.
     */
    public final int computeVersion() {
        int start = guardD;
        int xorStart = start & ~0x51 | ~start & 0x51;
        int dblStart = -(-((start & 0x51) << 1));
        int sum = ((xorStart | dblStart) << 1) - (dblStart ^ xorStart);
        int low = sum % 128;
        guardA = low;
        int parity = sum % 2;
        int tailRoute = 0;
        int diff = Arith.subtract((low | 0x70) << 1, low ^ 0x70, 0, 1);
        guardD = diff % 128;
        int par = diff % 2;
        int shifted = (low ^ 0x2a) + ((low & 0x2a) << 1);
        int step = (shifted & ~0) + (shifted | 0xffffffff);
        guardD = step % 128;
        outer: {
            inner: {
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    int gc = guardC;
                    int andC = gc & 0x40;
                    int incC = ((andC | 1) << 1) - (andC ^ 1);
                    // incC is andC + 1 and the divisor reduces to incC - 1, which is guardC &
                    // 0x40. This branch therefore completes only when bit 6 of guardC is set;
                    // otherwise an ArithmeticException leaves computeVersion.
                    int quotient = (gc ^ 0x40 | andC) / ((incC & ~0) + (incC | 0xffffffff));
                    // >>> 19314 shifts by 19314 mod 32, which is 18.
                    guardB = quotient >>> 19314;
                    if (quotient * 3 == 0) {
                        break inner;
                    }
                } else {
                    int gc = guardC;
                    int xorC = gc ^ 0x37;
                    int dblC = (gc & 0x37) << 1;
                    int mixC = ~dblC & xorC | ~xorC & dblC;
                    int carryC = -(-((dblC & xorC) << 1));
                    // xorC is guardC ^ 0x37 and dblC is twice guardC & 0x37, so nextC = guardC +
                    // 0x37 and its parity picks the exit.
                    int nextC = ((mixC | carryC) << 1) - (carryC ^ mixC);
                    guardB = nextC % 128;
                    if (nextC % 2 == 0) {
                        break inner;
                    }
                }
                int sumLow = (low ^ 4) + ((low & 4) << 1);
                int stepLow = ~sumLow + ((sumLow & ~0) << 1);
                guardD = stepLow % 128;
                int parLow = stepLow % 2;
                int sumLow2 = ((low | 0x33) << 1) - (low ^ 0x33);
                guardD = sumLow2 % 128;
                int parLow2 = sumLow2 % 2;
                break outer;
            }
            int andLow = low & 0x6f;
            int orLow = -(-(low ^ 0x6f | andLow));
            int sumLow = (andLow ^ orLow) + ((orLow & andLow) << 1);
            guardD = sumLow % 128;
            int parLow = sumLow % 2;
        }
        // The codes mean: 957534961, every archive section passed; 957534962 or 957534963, an
        // attribute value differed; 957534964, the archive manifest had no named sections or could
        // not be read; 957534965, an attribute missing from the reference or the odd-parity route;
        // 957534967, the reference was null or empty, or route 60 was taken.
        int result = checkEntries(957534961);
        int cur = guardA;
        int dbl = (cur | 0x5d) << 1;
        int neg = -(cur & ~0x5d | ~cur & 0x5d);
        int next = (dbl & neg) + (dbl | neg);
        guardD = next % 128;
        int parNext = next % 2;
        // plus = guardA + 99 is what later branches read as mid; the preceding guardD assignment
        // is overwritten at once.
        int plus = cur + 99;
        int mid = plus % 128;
        guardD = mid;
        int parPlus = plus % 2;
        int gb = guardB;
        int andB = gb & 0x6d;
        int dblB = (gb ^ 0x6d | andB) << 1;
        int negB = -((gb | 0x6d) & (~andB & ~0 | andB & 0));
        int xorB = dblB ^ negB;
        int shlB = (negB & dblB | xorB) << 1;
        int negXor = -xorB;
        int nextB = (shlB & negXor) + (shlB | negXor);
        guardC = nextB % 128;
        if (nextB % 2 == 0) {
            int sumMid = ((mid | 0x28) << 1) - (mid ^ 0x28) - 1;
            guardA = sumMid % 128;
            int parMid = sumMid % 2;
            int sumMid2 = ((mid | 0x61) << 1) - (mid ^ 0x61);
            guardA = sumMid2 % 128;
            // sumMid2 = mid + 0x61. Even parity raises an ArithmeticException from the division by
            // zero, so on this path result is returned only for odd sumMid2.
            if ((sumMid2 % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int crash = 17 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
        } else {
            int andMid = mid & 0x7b;
            int orMid = mid ^ 0x7b | andMid;
            int sumMid = (andMid & orMid) + (andMid | orMid);
            guardA = sumMid % 128;
            int parMid = sumMid % 2;
            int orOne = mid | 1;
            int dblOne = orOne << 1;
            int negOne = -(orOne & ~(mid & 1));
            int sumMid2 = ((dblOne | negOne) << 1) - (negOne ^ dblOne);
            guardA = sumMid2 % 128;
            // Both arms of this test give a non-zero tailRoute, so this branch always continues
            // into the Arith.add arm below.
            tailRoute = (sumMid2 % 2 == 0 ? 69 : 14) != 14 ? 50 : 64;
            int sumMid3 = (mid ^ 0x78) + ((mid & 0x78) << 1) - 1;
            guardA = sumMid3 % 128;
            int parMid3 = sumMid3 % 2;
        }
        int added;
        if (tailRoute != 0) {
            added = Arith.add(guardA, 115, 1, 1);
            guardD = added % 128;
        } else {
            added = (mid & 0x2d) + (mid | 0x2d);
            guardA = added % 128;
        }
        int lastPar = added % 2;
        // Only guard values differ between the tail arms; the code from checkEntries is returned
        // unmodified.
        return result;
    }

    // Reads the manifest of the archive whose path is returned by the reflective call on the context.
    private static Manifest readManifest(Context context) {
        try {
            int start = guardD;
            int one = 1;
            // ((x | k) << 1) - (x ^ k) is x + k, so guardA is first guardD + 0x15, then
            // overwritten with guardD + 0x63.
            int sum = ((start | 0x15) << 1) - (start ^ 0x15);
            guardA = sum % 128;
            int par = sum % 2;
            int andStart = start & 0x63;
            int oddMark = 99;
            int orStart = -(-(start ^ 0x63 | andStart));
            int next = ((andStart | orStart) << 1) - (orStart ^ andStart);
            int low = next % 128;
            guardA = low;
            int par2 = next % 2;
            int gc = guardC;
            int xorC = gc & ~0x3f | ~gc & 0x3f;
            int andC = gc & 0x3f;
            int dblC = (xorC & andC | xorC ^ andC) << 1;
            int negC = -((gc ^ 0x3f | andC) & (~(andC & ~0) & (andC | 0xffffffff)));
            int nextC = ((dblC | negC) << 1) - (negC ^ dblC);
            int lowC = nextC % 128;
            guardB = lowC;
            // nextC is guardC + 0x3f. Its parity chooses which guardD update runs, and either way
            // execution reaches the reflective lookup.
            if (nextC % 2 != 0) {
                int andLow = low & 0x4f;
                int stepLow = (~andLow & (low | 0x4f)) + (andLow << 1);
                guardD = stepLow % 128;
                int parLow = stepLow % 2;
                int andLow2 = low & 0x59;
                int orLow = -(-(low ^ 0x59 | andLow2));
                int stepLow2 = (andLow2 & orLow) + (orLow | andLow2);
                guardD = stepLow2 % 128;
                int parLow2 = stepLow2 % 2;
            } else {
                int stepLow = (low & 0x51) + (low | 0x51);
                guardD = stepLow % 128;
                int parLow = stepLow % 2;
            }
            int g = guardD;
            int gNext = (g & ~0x2d | ~g & 0x2d) + ((g & 0x2d) << 1);
            int gLow = gNext % 128;
            guardA = gLow;
            int gPar = gNext % 2;
            int andLowC = lowC & 0x37;
            int xorLowC = ~lowC & 0x37 | lowC & ~0x37;
            int orLowC = -(-(xorLowC & andLowC | xorLowC ^ andLowC));
            int bothC = andLowC & orLowC;
            int nextC2 = bothC + (orLowC ^ andLowC | bothC);
            guardC = nextC2 % 128;
            int parC = nextC2 % 2;
            int flag = 0;
            int route;
            if (parC == 0) {
                gLow += 58;
                int moved = gLow - 1;
                int lowMoved = guardD = moved % 128;
                int parMoved = moved % 2;
                int shifted = lowMoved + 43 - 1 - 0 - 1;
                guardA = shifted % 128;
                // shifted is lowMoved + 41. Even gives route 103 and odd gives 38; on the other
                // arm the routes are 127 and 34, and only 38 takes the second guard update below.
                route = (shifted % 2 == 0 ? 57 : 97) != 97 ? 103 : 38;
            } else {
                gLow += 29;
                int moved = gLow - 1;
                int shifted = (moved & ~0) + (moved | 0xffffffff);
                guardD = shifted % 128;
                route = (shifted % 2 != 0 ? 0 : 1) != 1 ? 127 : 34;
            }
            if (route != 38) {
                int moved = guardD + 55 - 1;
                int shifted = ~moved + ((moved & ~0) << 1);
                guardA = shifted % 128;
                int parShift = shifted % 2;
            } else {
                int gd = guardD;
                int shifted = (gd ^ 0x6b) + ((gd & 0x6b) << 1);
                guardA = shifted % 128;
                int parShift = shifted % 2;
            }
            String path;
            JarFile file;
            try {
                // The class name is built by decodeString from payloadBytes and resolved with
                // Class.forName.
                Class<?> targetClass = Class.forName(decodeString(0, (short) 0, 0));
                byte raw = payloadBytes[25];
                int kept = raw & ~0;
                int merged = ~raw | kept;
                // merged is ~raw | raw, which is -1, so key = payloadBytes[25] - 1, truncated to a
                // byte. All three seeds of the second decodeString call are this same value.
                byte key = (byte) ((kept ^ merged) + ((merged & kept) << 1));
                byte keyCopy = (byte) key;
                // getMethod with a null parameter array finds a public no-argument method, and
                // invoke with null arguments calls it on context. The result must be a String,
                // since it is cast and used as the archive path.
                path = (String) targetClass.getMethod(decodeString(key, keyCopy, (byte) keyCopy), null).invoke(context, null);
                // file starts null so the failure handler below can tell whether the JarFile was
                // opened.
                file = null;
            } catch (Throwable error) {
                // Failures thrown by the invoked method arrive wrapped in
                // InvocationTargetException, and their cause is rethrown unwrapped. Errors without
                // a cause, such as a missing class or method, are rethrown unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    int gd = guardD;
                    int andG = gd & 7;
                    // sumG = (gd & 7) + ((gd ^ 7) | (gd & 7)) = gd + 7. Odd sumG rethrows the
                    // cause; even replaces it with an ArithmeticException from the division by
                    // zero.
                    int sumG = andG - ~(gd ^ 7 | andG) - 1;
                    guardA = sumG % 128;
                    if ((sumG % 2 != 0 ? 0 : one) == 0) {
                        throw cause;
                    }
                    try {
                        int crash = 12 / 0;
                        throw cause;
                    } catch (Throwable nested) {
                        throw nested;
                    }
                }
                int gd = guardD;
                int sumG = (gd ^ 0x34) + ((gd & 0x34) << 1) - 1;
                guardA = sumG % 128;
                int parG = sumG % 2;
                throw error;
            }
            Manifest manifest;
            try {
                // JarFile opens the archive at path. getManifest parses its manifest entry and
                // returns null when the archive has none.
                file = new JarFile(path);
                manifest = file.getManifest();
            } catch (Throwable error) {
                // file is non-null here only when the constructor succeeded and getManifest threw,
                // so the file is closed before the error propagates.
                if (file != null) {
                    int gd = guardD;
                    int sumG = ((gd | 0x3e) << 1) - (gd ^ 0x3e) - 1;
                    guardA = sumG % 128;
                    int parG = sumG % 2;
                    int sumG2 = ((gd | 0x43) << 1) - (gd ^ 0x43);
                    guardA = sumG2 % 128;
                    int closeRoute = sumG2 % 2 == 0 ? 10 : 8;
                    file.close();
                    // sumG2 = gd + 0x43. Even parity closes the file and then throws a
                    // NullPointerException in place of the original error.
                    if (closeRoute != 8) {
                        try {
                            throw null;
                        } catch (Throwable nested) {
                            throw nested;
                        }
                    }
                    int ga = guardA;
                    int flipA = ga ^ 0x37;
                    int dblA = (ga & 0x37 | flipA) << 1;
                    int negA = -flipA;
                    int sumA = (dblA & negA) + (dblA | negA);
                    int lowA = sumA % 128;
                    guardD = lowA;
                    int blended = Arith.blend(sumA, 2, lowA, 94, 1);
                    guardA = blended % 128;
                    int parBlend = blended % 2;
                    int gb = guardB;
                    int sumB = ((gb | 0x20) << 1) - (gb ^ 0x20);
                    int stepB = ((sumB | 0xffffffff) << 1) - ~sumB;
                    guardC = stepB % 128;
                    if (stepB % 2 == 0) {
                        int andLowA = lowA & 0x11;
                        int orLowA = -(-(lowA ^ 0x11 | andLowA));
                        int sumLowA = (andLowA ^ orLowA) + ((orLowA & andLowA) << 1);
                        int lowSum = sumLowA % 128;
                        guardA = lowSum;
                        int parLowA = sumLowA % 2;
                        int sumLow2 = (lowSum & 0x55) + (lowSum | 0x55);
                        guardD = sumLow2 % 128;
                        if ((sumLow2 % 2 != 0 ? 1 : 0) == 1) {
                            flag = 1;
                        }
                    } else {
                        int dblLowA = (lowA ^ 0x65 | lowA & 0x65) << 1;
                        int negLowA = -(~lowA & 0x65 | lowA & ~0x65);
                        int sumLowA = (dblLowA & negLowA) + (negLowA | dblLowA);
                        int lowSum = sumLowA % 128;
                        guardA = lowSum;
                        if ((sumLowA % 2 == 0 ? 51 : 6) != 51) {
                            flag = 1;
                        }
                        int andSum = lowSum & 0x25;
                        int sumLow2 = andSum + (lowSum ^ 0x25 | andSum);
                        guardD = sumLow2 % 128;
                        int parLow2 = sumLow2 % 2;
                    }
                    // flag and the two arms before it only steer guard updates; every path through
                    // this handler ends by throwing.
                    if (flag != 1) {
                        int moved = guardD + 124 - 1;
                        guardA = moved % 128;
                        int parMoved = moved % 2;
                    } else {
                        int gd2 = guardD;
                        int moved = (gd2 ^ 0x31) + ((gd2 & 0x31) << 1);
                        guardA = moved % 128;
                        int parMoved = moved % 2;
                    }
                }
                throw error;
            }
            // The Manifest is fully parsed by now, so the file can be closed before the manifest
            // is returned.
            file.close();
            int cur = guardA;
            int xorCur = cur ^ 0x45;
            int dblCur = -(-((cur & 0x45) << 1));
            int last = (xorCur & dblCur) + (dblCur | xorCur);
            guardD = last % 128;
            // last = guardA + 0x45. Even returns the manifest; odd ends in a NullPointerException
            // from the throw below.
            if ((last % 2 == 0 ? 69 : oddMark) == 69) {
                return manifest;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged through sneakyThrow. readManifest
            // can therefore throw IOException from JarFile without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the reference sections decoded from the asset. It reads them through openManifest
     * only while jarEntries is null and caches the map for later calls.
     */
    private Map<String, Attributes> loadJarEntries() {
        int start = guardD;
        int andStart = start & 0x19;
        int orStart = -(-(start ^ 0x19 | andStart));
        int sum = (andStart & orStart) + (andStart | orStart);
        guardA = sum % 128;
        int par = sum % 2;
        // (start & 0x7a) + (start | 0x7a) is start + 0x7a, so this guardA is start + 121 and
        // overwrites the start + 0x19 stored just before.
        int next = (start & 0x7a) + (start | 0x7a) - 1;
        int low = next % 128;
        guardA = low;
        int par2 = next % 2;
        int gc = guardC;
        int flipC = gc ^ 0x6e;
        int sumC = ((gc & 0x6e | flipC) << 1) - flipC;
        int stepC = ((sumC | 0xffffffff) << 1) - ~sumC;
        guardB = stepC % 128;
        if (stepC % 2 != 0) {
            int sumLow = (low & ~0x6d | ~low & 0x6d) + ((low & 0x6d) << 1);
            guardD = sumLow % 128;
            int parLow = sumLow % 2;
            int andLow = low & 0x41;
            int orLow = low ^ 0x41 | andLow;
            int sumLow2 = (andLow ^ orLow) + ((orLow & andLow) << 1);
            guardD = sumLow2 % 128;
            int parLow2 = sumLow2 % 2;
        } else {
            int andLow = low & 9;
            int sumLow = andLow - ~(low ^ 9 | andLow) - 1;
            guardD = sumLow % 128;
            int parLow = sumLow % 2;
        }
        Map<String, Attributes> cached = this.jarEntries;
        int zero = 0;
        int route;
        // A null cache gives route 1 and loads. A filled cache gives route 0, which skips the load
        // block.
        if (cached == null) {
            int g = guardD;
            int andG = g & 3;
            int orG = -(-(g ^ 3 | andG));
            int sumG = ((andG | orG) << 1) - (andG ^ orG);
            guardA = sumG % 128;
            int parG = sumG % 2;
            int diff = Arith.subtract((g | 0x74) << 1, g ^ 0x74, 0, 1);
            int lowDiff = diff % 128;
            guardA = lowDiff;
            int parDiff = diff % 2;
            int sumDiff = (lowDiff & ~0x75 | ~lowDiff & 0x75) + ((lowDiff & 0x75) << 1);
            guardD = sumDiff % 128;
            int parSum = sumDiff % 2;
            route = 1;
        } else {
            int g = guardD;
            int sumG = ((g | 0x71) << 1) - (g ^ 0x71);
            int lowG = sumG % 128;
            guardA = lowG;
            int parG = sumG % 2;
            int andG = lowG & 0x43;
            int orG = -(-(lowG ^ 0x43 | andG));
            int sumG2 = (andG & orG) + (orG | andG);
            guardD = sumG2 % 128;
            int parG2 = sumG2 % 2;
            route = 0;
        }
        load: {
            if (route != 0) {
                int added = Arith.add(gc, 19, 1, 1);
                guardB = added % 128;
                int carry;
                int rest;
                if (added % 2 != 0) {
                    int g = guardD;
                    int sumG = ((g ^ 9 | g & 9) << 1) - ~-(g & ~9 | ~g & 9) - 1;
                    guardA = sumG % 128;
                    int parG = sumG % 2;
                    carry = g & 0x49;
                    rest = (g | 0x49) & ~carry;
                } else {
                    int g = guardD;
                    int sumG = (g & 0x5c) + (g | 0x5c);
                    rest = ~sumG;
                    carry = sumG & ~0;
                }
                // On the odd arm rest is g ^ 0x49 and carry is g & 0x49, so total = g + 0x49. On
                // the even arm total = ~sumG + 2·sumG = sumG - 1.
                int total = rest + (carry << 1);
                guardA = total % 128;
                int parTotal = total % 2;
                try {
                    // As in loadEntries, this dead throw exists so the IOException catch below
                    // compiles, since openManifest declares no checked exceptions.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Only the named sections of the decoded manifest are kept. An IOException
                    // leaves the cache null for a retry on the next call.
                    this.jarEntries = openManifest(context).getEntries();
                } catch (IOException ignored) {
                    break load;
                }
                int off = Arith.offset(guardA, 69, 1, 0, 1);
                int lowOff = off % 128;
                guardD = lowOff;
                int parOff = off % 2;
                int xorOff = lowOff & ~9 | ~lowOff & 9;
                int dblOff = (lowOff & 9) << 1;
                int sumOff = (xorOff & dblOff) + (xorOff | dblOff);
                int lowSum = sumOff % 128;
                guardA = lowSum;
                int parSum = sumOff % 2;
                int gb = guardB;
                int andB = gb & 0x33;
                int xorB = (gb | 0x33) & ~andB;
                int dblB = -(-(andB << 1));
                int sumB = ((xorB ^ dblB | xorB & dblB) << 1) - (~xorB & dblB | ~dblB & xorB);
                guardC = sumB % 128;
                if (sumB % 2 == 0) {
                    lowSum += 112;
                    int moved = lowSum - 1;
                    int lowMoved = moved % 128;
                    guardD = lowMoved;
                    int parMoved = moved % 2;
                    int sumMoved = (lowMoved ^ 3) + ((lowMoved & 3) << 1);
                    guardA = sumMoved % 128;
                    int parMoved2 = sumMoved % 2;
                } else {
                    int moved = ((lowSum | 0x6d) << 1) - (lowSum ^ 0x6d);
                    guardD = moved % 128;
                    int parMoved = moved % 2;
                }
                int ga = guardA;
                int sumA = ((ga ^ 0x71 | ga & 0x71) << 1) - ~-(~ga & 0x71 | ga & ~0x71) - 1;
                guardD = sumA % 128;
                int parA = sumA % 2;
            }
        }
        Map<String, Attributes> entries = this.jarEntries;
        int gd = guardD;
        int andD = gd & 0x31;
        int sumD = ((gd ^ 0x31 | andD) << 1) - ~-((gd | 0x31) & ~andD) - 1;
        guardA = sumD % 128;
        // sumD = gd + 0x31. Odd returns the cached map, which may be null; even ends in a
        // NullPointerException from throw null.
        if ((sumD % 2 != 0 ? 1 : zero) == 1) {
            return entries;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Reads the reference manifest from the encoded asset.
    private static Manifest openManifest(Context context) {
        try {
            int start = guardD;
            int sum = (start & 0x59) + (start | 0x59);
            int low = sum % 128;
            guardA = low;
            int par = sum % 2;
            int andLow = low & 1;
            int next = ((low ^ 1 | andLow) << 1) - ((low | 1) & ~andLow);
            guardD = next % 128;
            int par2 = next % 2;
            // The asset name is fixed. The raw stream is handed to wrapStream, and only the
            // wrapping stream is closed here.
            InputStream asset = context.getAssets().open("a");
            int zero = 0;
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            int negOffset = -((offsetBefore | 0xffffffff) & ~(offsetBefore & ~0));
            // negOffset reduces to offsetBefore + 1 and keySum adds 0x8ffdd6eb. The first argument
            // below, keySum - 1, is therefore offsetBefore + 0x8ffdd6eb.
            int keySum = (negOffset & 0x8ffdd6eb) + (0x8ffdd6eb | negOffset);
            int bits = -ImageFormat.getBitsPerPixel(0);
            int bitsMask = bits & 0xac0fc591;
            int maxShift = KeyEvent.getMaxKeyCode() >> 16;
            int andShift = maxShift & 4;
            int orShift = maxShift | 4;
            // The second argument reduces to (bits & C) + (bits | C) = bits + 0xac0fc591, and the
            // short to (KeyEvent.getMaxKeyCode() >> 16) + 4. The decode inputs thus depend on
            // these framework return values as well as on the constants.
            InputStream decoded = wrapStream(asset, ~keySum + ((keySum & ~0) << 1), bitsMask - ~-(-(0xac0fc591 ^ bits | bitsMask)) - 1,
                    (short) (((andShift | orShift) << 1) - (orShift ^ andShift)));
            Manifest manifest;
            try {
                // Manifest reads the whole stream in its constructor. The finally block closes the
                // stream whether parsing succeeds or throws, and a parse error then leaves through
                // sneakyThrow.
                manifest = new Manifest(decoded);
            } finally {
                decoded.close();
            }
            int ga = guardA;
            int andA = ga & 0x13;
            int orA = -(-(ga | 0x13));
            int sumA = (andA ^ orA) + ((orA & andA) << 1);
            int lowA = sumA % 128;
            guardD = lowA;
            int parA = sumA % 2;
            int andLowA = lowA & 0x13;
            int xorLowA = (lowA | 0x13) & ~andLowA;
            int dblLowA = andLowA << 1;
            int sumLowA = (xorLowA & dblLowA) + (xorLowA | dblLowA);
            int settled = sumLowA % 128;
            guardA = settled;
            int route;
            outer: {
                inner: {
                    if ((sumLowA % 2 == 0 ? 1 : 0) != 1) {
                        int gb = guardB;
                        int sumB = (gb & ~0x18 | ~gb & 0x18) - ~((gb & 0x18) << 1) - 1;
                        int keptB = sumB & ~0;
                        int stepB = (~keptB & (sumB | 0xffffffff)) - ~(keptB << 1) - 1;
                        guardC = stepB % 128;
                        if (stepB % 2 != 0) {
                            break inner;
                        }
                    } else {
                        int gb = guardB;
                        // (gb & 0x5c) + (gb | 0x5c) is gb + 0x5c, then halved by >>> 1. guardC
                        // here is reduced modulo 14955 instead of 128.
                        int sumB = (gb & 0x5c) + (gb | 0x5c) >>> 1;
                        guardC = sumB % 14955;
                        if (sumB >> 5 != 0) {
                            break inner;
                        }
                    }
                    int sumS = (settled ^ 0x2d) + ((settled & 0x2d) << 1);
                    int lowS = sumS % 128;
                    guardD = lowS;
                    int parS = sumS % 2;
                    int sumS2 = (lowS ^ 0xf) + ((lowS & 0xf) << 1);
                    int lowS2 = guardA = sumS2 % 128;
                    int parS2 = sumS2 % 2;
                    int sumS3 = lowS2 + 87;
                    guardD = sumS3 % 128;
                    int parS3 = sumS3 % 2;
                    route = 0;
                    break outer;
                }
                int sumS = ((settled | 0x44) << 1) - (settled ^ 0x44);
                int stepS = ((sumS | 0xffffffff) << 1) - ~sumS;
                guardD = stepS % 128;
                int parS = stepS % 2;
                int flipS = settled ^ 5;
                int dblS = (settled & 5 | flipS) << 1;
                int negS = -flipS;
                int sumS2 = ((dblS | negS) << 1) - (negS ^ dblS);
                guardD = sumS2 % 128;
                int parS2 = sumS2 % 2;
                int sumS3 = (settled & ~0x4f | ~settled & 0x4f) + ((settled & 0x4f) << 1);
                guardD = sumS3 % 128;
                int parS3 = sumS3 % 2;
                route = 1;
            }
            // Route 1 returns the manifest only when sumD = guardD + 0x6f is odd.
            if (route == 1) {
                int gd = guardD;
                int sumD = (gd & 0x6f) + (gd | 0x6f);
                guardA = sumD % 128;
                if ((sumD % 2 != 0 ? 1 : zero) == 1) {
                    return manifest;
                }
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            // Route 0 always ends here in a NullPointerException, so the manifest is returned only
            // through route 1.
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public and repeatable: calling it again restores the same two values. wrapStream reads them
     * on every call, so changing them changes how asset "a" decodes.
     */
    public static void initKeys() {
        keyTwo = 48582751;
        keyOne = 1597080385;
    }

    // Builds a string from the payload bytes; the three seeds select length, start position and first value.
    private static String decodeString(int offsetKey, short lengthKey, int valueKey) {
        int start = guardA;
        int next = (start & ~0x71 | ~start & 0x71) - ~((start & 0x71) << 1) - 1;
        guardD = next % 128;
        int par = next % 2;
        int plus = start + 123;
        guardD = plus % 128;
        int par2 = plus % 2;
        int bumped = start + 54;
        int step = ((bumped | 0xffffffff) << 1) - ~bumped;
        guardD = step % 128;
        int par3 = step % 2;
        // guardB + 3 is even for route 0 and odd for route 1. The two routes seed length, position
        // and the first value by different formulas.
        int gb = guardB + 3;
        guardC = gb % 128;
        int parB = gb % 2;
        int index = 0;
        int route;
        if (parB == 0) {
            int andStart = start & 0x23;
            int dbl = (start ^ 0x23 | andStart) << 1;
            int negMix = -(~andStart & (start | 0x23));
            int sum = (dbl ^ negMix) + ((dbl & negMix) << 1);
            guardD = sum % 128;
            int parSum = sum % 2;
            int orSum = ((start | 0x76) << 1) - (start ^ 0x76);
            int stepOr = ~orSum + ((orSum & ~0) << 1);
            guardD = stepOr % 128;
            int parOr = stepOr % 2;
            int andStart2 = start & 0x29;
            int sum2 = ((start ^ 0x29 | andStart2) << 1) - ((start | 0x29) & ~andStart2);
            guardD = sum2 % 128;
            int parSum2 = sum2 % 2;
            route = 0;
        } else {
            int xorStart = start & ~0x4b | ~start & 0x4b;
            int dbl = (start & 0x4b) << 1;
            int sum = ((xorStart | dbl) << 1) - (dbl ^ xorStart);
            int low = sum % 128;
            guardD = low;
            int parSum = sum % 2;
            int andLow = low & 0x43;
            int sum2 = andLow - ~-(-(low ^ 0x43 | andLow)) - 1;
            guardA = sum2 % 128;
            int parSum2 = sum2 % 2;
            int orLow = low | 0x5d;
            int sum3 = (orLow << 1) - (~(low & 0x5d) & orLow);
            guardA = sum3 % 128;
            int parSum3 = sum3 % 2;
            route = 1;
        }
        int length;
        int current;
        int one;
        byte[] out;
        int position;
        byte[] table;
        ready: {
            seeded: {
                if (route != 0) {
                    int negLen = -(lengthKey * 5);
                    int flipped = -(~negLen & ~0 | negLen & 0);
                    int lenSum = (flipped ^ 0x17) + ((flipped & 0x17) << 1);
                    // negLen is -5·lengthKey, flipped is negLen + 1, lenSum adds 0x17, and length
                    // subtracts one, so length = 23 - 5·lengthKey. Example: lengthKey 2 gives 13.
                    length = (lenSum & ~0) + (lenSum | 0xffffffff);
                    int negOff = -(offsetKey * 17);
                    int offSum = 20 - ~-((negOff | 0xffffffff) & ~(negOff & ~0)) - 1;
                    // offSum reduces to 21 - 17·offsetKey and position to one less, 20 -
                    // 17·offsetKey. Example: offsetKey 1 gives position 3.
                    position = ~offSum + ((offSum & ~0) << 1);
                    table = payloadBytes;
                    int scaled = valueKey * 6;
                    int andScaled = scaled & 0x5c;
                    int valSum = andScaled + (scaled ^ 0x5c | andScaled);
                    int andVal = valSum & 5;
                    // valSum is 6·valueKey + 0x5c and current adds 5, so current = 6·valueKey +
                    // 97. Example: valueKey 1 gives 103.
                    current = andVal + (valSum ^ 5 | andVal);
                    // length must be at least 1: a negative length throws
                    // NegativeArraySizeException, and the loop writes index 0 before it checks the
                    // length.
                    out = new byte[length];
                    if (table != null) {
                        int g = guardA;
                        int dbl = (g ^ 0x41 | g & 0x41) << 1;
                        int negG = -(~g & 0x41 | g & ~0x41);
                        int sum = (dbl & negG) + (negG | dbl);
                        guardD = sum % 128;
                        int parSum = sum % 2;
                        break seeded;
                    }
                } else {
                    // 3 / lengthKey is zero when lengthKey is 0 or has magnitude above 3, and
                    // dividing 62 by it then throws ArithmeticException. offsetKey >>> 58 shifts
                    // by 26 because int shift distances are masked to five bits.
                    length = 62 / (3 / lengthKey);
                    position = 106 >>> (offsetKey >>> 58);
                    table = payloadBytes;
                    int scaled = valueKey / 84;
                    int andScaled = scaled & 0x76;
                    int orScaled = scaled ^ 0x76 | andScaled;
                    current = ((andScaled | orScaled) << 1) - (orScaled ^ andScaled);
                    out = new byte[length];
                    int tableRoute;
                    if (table == null) {
                        int g = guardA;
                        int dbl = (g ^ 0x75 | g & 0x75) << 1;
                        int negG = -(~g & 0x75 | g & ~0x75);
                        int sum = (dbl ^ negG) + ((negG & dbl) << 1);
                        int low = sum % 128;
                        guardD = low;
                        int parSum = sum % 2;
                        int added = Arith.add(low & 0x6a, 0x6a | low, 0, 1);
                        int lowAdded = added % 128;
                        guardA = lowAdded;
                        int parAdded = added % 2;
                        int sum2 = ((lowAdded ^ 0x13 | lowAdded & 0x13) << 1) - ~-(~lowAdded & 0x13 | lowAdded & ~0x13) - 1;
                        guardD = sum2 % 128;
                        int parSum2 = sum2 % 2;
                        tableRoute = 32;
                    } else {
                        int g = guardD;
                        int orG = g | 0x3d;
                        int dbl = orG << 1;
                        int negG = -(orG & ~(g & 0x3d));
                        int sum = (dbl ^ negG) + ((negG & dbl) << 1);
                        guardA = sum % 128;
                        int parSum = sum % 2;
                        tableRoute = 31;
                        int andG = g & 0x29;
                        int xorG = (g | 0x29) & ~andG;
                        int dblAnd = -(-(andG << 1));
                        int sum2 = (xorG ^ dblAnd) + ((xorG & dblAnd) << 1);
                        guardA = sum2 % 128;
                        int parSum2 = sum2 % 2;
                    }
                    // On route 0 with a non-null table, the code breaks out to the loop directly
                    // and skips the first-value adjustment below.
                    if (tableRoute != 32) {
                        one = 1;
                        break ready;
                    }
                }
                int g = guardD;
                int sum = (g & ~0x4d | ~g & 0x4d) + ((g & 0x4d) << 1);
                guardA = sum % 128;
                int parSum = sum % 2;
                index = 0;
                int added = position - ~current;
                // added is position + current + 1, and ((added | -1) << 1) - ~added - 8 is added -
                // 9, so current becomes position + current - 8. Example: position 3 and current
                // 103 give 98.
                current = ((added | 0xffffffff) << 1) - ~added - 8;
                int ga = guardA;
                int andA = ga & 0x3b;
                int dblA = (ga ^ 0x3b | andA) << 1;
                int negA = -(~andA & (ga | 0x3b));
                int sumA = (dblA & negA) + (dblA | negA);
                guardD = sumA % 128;
                int parA = sumA % 2;
                int sumA2 = ((ga | 0x4b) << 1) - (ga ^ 0x4b);
                guardD = sumA2 % 128;
                int parA2 = sumA2 % 2;
            }
            one = 1;
        }
        while (true) {
            int mixed = (index & 0x41) + (index | 0x41);
            // mixed is index + 65, and adding mixed ^ ~0x3f to twice mixed & ~0x3f gives mixed -
            // 64, so nextIndex is index + 1.
            int nextIndex = ((mixed & ~0x3f) << 1) + (mixed ^ 0xffffffc0);
            // The current value is stored before the length test, so the last value computed in
            // the loop is the one written at length - 1.
            out[index] = (byte) current;
            if (nextIndex == length) {
                int added = Arith.add(guardA, 61, 1, 1);
                guardD = added % 128;
                int parAdded = added % 2;
                // new String(byte[], int) is the deprecated hibyte constructor. With hibyte 0 each
                // char is b & 0xff, so bytes map to chars 0 to 255 without any charset.
                String decoded = new String(out, 0);
                int g = guardD;
                int xorG = g & ~0x63 | ~g & 0x63;
                int dblG = (g & 0x63) << 1;
                int sum = (xorG & dblG) + (xorG | dblG);
                guardA = sum % 128;
                int parSum = sum % 2;
                int sum2 = g + 19;
                guardA = sum2 % 128;
                int parSum2 = sum2 % 2;
                int gbNow = guardB;
                int dblB = (gbNow ^ 0x27 | gbNow & 0x27) << 1;
                int negB = -(~gbNow & 0x27 | gbNow & ~0x27);
                int sumB = (dblB & negB) + (negB | dblB);
                guardC = sumB % 128;
                // sumB = guardB + 0x27. Odd returns the string; even returns it only when sum3 = g
                // + 0x4d is odd, otherwise a NullPointerException ends the call.
                if (sumB % 2 == 0) {
                    int andG = g & 0x4d;
                    int sum3 = andG - ~-(-(g ^ 0x4d | andG)) - 1;
                    guardA = sum3 % 128;
                    if ((sum3 % 2 == 0 ? 0 : one) != 0) {
                        return decoded;
                    }
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                return decoded;
            }
            int ga = guardA;
            int flipA = ga ^ 0x27;
            int dblA = (ga & 0x27 | flipA) << 1;
            int negA = -flipA;
            int sumA = (dblA ^ negA) + ((dblA & negA) << 1);
            int low = sumA % 128;
            guardD = low;
            int parA = sumA % 2;
            int sumLow = ((low ^ 0x4f | low & 0x4f) << 1) - (low & ~0x4f | ~low & 0x4f);
            guardA = sumLow % 128;
            byte delta;
            if ((sumLow % 2 == 0 ? 8 : 21) != 21) {
                position += 163;
                int moved = position - 1;
                // moved - 107 follows because 0xffffff95 is ~0x6a, so this arm moves position by
                // 163 - 1 - 107 = +55.
                position = (moved & ~0x6a) + (moved | 0xffffff95);
                delta = table[position];
            } else {
                int flipPos = position ^ 1;
                // 2·(position | 1) - (position ^ 1) is position + 1. Either step must keep
                // position inside payloadBytes, or the read throws ArrayIndexOutOfBoundsException.
                position = ((position & 1 | flipPos) << 1) - flipPos;
                delta = table[position];
            }
            int andLow = low & 0x77;
            int sumAnd = ((low | 0x77) & ~andLow) - ~-(-(andLow << 1)) - 1;
            guardA = sumAnd % 128;
            int parAnd = sumAnd % 2;
            int added = current - ~delta;
            // added is current + delta + 1 and current becomes added - 9, so each next value is
            // the previous one plus the table byte minus 8. Example: 98 with delta 10 gives 100.
            current = ((added | 0xffffffff) << 1) - ~added - 8;
            int ga2 = guardA;
            int andA = ga2 & 0x3b;
            int dblA2 = (ga2 ^ 0x3b | andA) << 1;
            int negA2 = -(~andA & (ga2 | 0x3b));
            int sumA2 = (dblA2 & negA2) + (dblA2 | negA2);
            guardD = sumA2 % 128;
            int parA2 = sumA2 % 2;
            int sumA3 = ((ga2 | 0x4b) << 1) - (ga2 ^ 0x4b);
            guardD = sumA3 % 128;
            int parA3 = sumA3 % 2;
            // The next pass stores the updated current at nextIndex, then tests nextIndex + 1
            // against length.
            index = nextIndex;
            one = 1;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // argument propagates with its own type. At a call site like throw sneakyThrow(x), T is
        // inferred as RuntimeException, so the caller needs no throws clause.
        throw (T) thrown;
    }
}
