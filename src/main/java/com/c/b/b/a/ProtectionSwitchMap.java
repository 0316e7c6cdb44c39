/*
 * Builds two ordinal-to-number lookup tables, one for ConfigHolder.Level and one for
 * ConfigHolder.Mode, so a switch can turn a constant's ordinal into a small case number. Each
 * table is sized from values().length. Each entry is set in its own try block, so a constant
 * missing at run time (NoSuchFieldError) leaves that slot at 0 and the other entries are still
 * filled. The counter arithmetic between the assignments only rewrites the three private counters.
 */
package com.c.b.b.a;

import app.helpers.MiscHelpersKt;

// Switch lookup tables for the ConfigHolder enums.
public final class ProtectionSwitchMap {
    /**
     * Indexed by ConfigHolder.Mode ordinal. PRIMARY reads 1, SECONDARY 2 and TERTIARY 3, and any
     * other ordinal reads 0.
     */
    public static final int[] $SwitchMap$com$app$security$runtime$internal$ConfigHolder$Mode;
    /**
     * Indexed by ConfigHolder.Level ordinal. Only PRIMARY is set, to 1, so every other level reads
     * 0.
     */
    public static final int[] $SwitchMap$com$app$security$runtime$internal$ConfigHolder$Level;
    // Opaque-predicate counters; they only steer control flow.
    private static int secondaryCounter = 0;
    private static int branchSeed = 1;
    private static int primaryCounter = 1;

    static {
        // The array is stored in the public field before its entries are set, so each later write
        // through iArr lands in the published table.
        int[] iArr = new int[ConfigHolder.Level.values().length];
        $SwitchMap$com$app$security$runtime$internal$ConfigHolder$Level = iArr;
        try {
            iArr[ConfigHolder.Level.PRIMARY.ordinal()] = 1;
            int i = secondaryCounter + 63;
            primaryCounter = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr2 = new int[ConfigHolder.Mode.values().length];
        $SwitchMap$com$app$security$runtime$internal$ConfigHolder$Mode = iArr2;
        try {
            iArr2[ConfigHolder.Mode.PRIMARY.ordinal()] = 1;
            int i3 = primaryCounter + 107;
            secondaryCounter = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr2[ConfigHolder.Mode.SECONDARY.ordinal()] = 2;
            int i5 = secondaryCounter;
            int i6 = i5 + 35;
            int i7 = i6 % 128;
            primaryCounter = i7;
            int i8 = i6 % 2;
            int i9 = branchSeed + 11;
            // branchSeed is never reassigned, so i9 is 1 + 11 = 12. That is even, so the else
            // branch runs.
            if (i9 % 2 != 0) {
                int i10 = i7 + 11;
                secondaryCounter = i10 % 128;
                int i11 = i10 % 2;
                int i12 = i7 + 87;
                secondaryCounter = i12 % 128;
                int i13 = i12 % 2;
            } else {
                int i10 = i5 + 17;
                primaryCounter = i10 % 128;
                int i11 = i10 % 2;
            }
            int i14 = primaryCounter + 39;
            secondaryCounter = i14 % 128;
            int i15 = i14 % 2;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[ConfigHolder.Mode.TERTIARY.ordinal()] = 3;
            int i16 = primaryCounter + 15;
            int i17 = i16 % 128;
            secondaryCounter = i17;
            int i18 = i16 % 2;
            int i19 = i17 + 95;
            primaryCounter = i19 % 128;
            // With branchSeed at 1, both tests below give false. (1 + 83) % 2 is 0, and ((1 & 44)
            // + (1 & 71)) >>> 5 is 1 >>> 5, which is 0, so the else path runs.
            boolean takeFirstPath;
            if (i19 % 2 != 0) {
                takeFirstPath = (branchSeed + 83) % 2 != 0;
            } else {
                takeFirstPath = ((branchSeed & 44) + (branchSeed & 71)) >>> 5 != 0;
            }
            int i20;
            if (takeFirstPath) {
                int i21 = MiscHelpersKt.addSubtractInts4(i17, 37, 1, 1);
                int i22 = i21 % 128;
                primaryCounter = i22;
                int i23 = i21 % 2;
                i20 = 51;
                int i24 = i22 + 95;
                secondaryCounter = i24 % 128;
                int i25 = i24 % 2;
            } else {
                int i21 = i17 + 1;
                primaryCounter = i21 % 128;
                int i22 = i21 % 2;
                int i23 = i17 + 49;
                int i24 = i23 % 128;
                primaryCounter = i24;
                // i20 carries a path marker. The first path fixes it at 51, while this path gives
                // 125 or 89 from i23's parity. Only 89 selects the addSubtractInts4 branch further
                // down.
                i20 = i23 % 2 == 0 ? 125 : 89;
                int i25 = i24 + 5;
                secondaryCounter = i25 % 128;
                int i26 = i25 % 2;
            }
            if (i20 != 89) {
                int i27 = secondaryCounter + 107;
                primaryCounter = i27 % 128;
                if (i27 % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } else {
                int i27 = MiscHelpersKt.addSubtractInts4(primaryCounter, 34, 0, 1);
                secondaryCounter = i27 % 128;
                if (i27 % 2 != 0) {
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        } catch (NoSuchFieldError unused4) {
        }
    }
}
