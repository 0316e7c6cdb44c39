/*
 * Checks a file whose path comes from a no-argument String method called by reflection on the
 * given Context, and returns an int status code. checkProtection opens the file with
 * RandomAccessFile and drives it only through reflective calls whose argument and result types are
 * fixed here: long, int, byte[], Short, Integer and Long. It reads one 8-byte block and tests its
 * CRC32, then reads a count and walks that many records, checking CRC32 values and an int field
 * against constants and the first record's value. Every class name, method name and mode is built
 * at run time by decodeString from the shared data table. Any exception becomes a code derived
 * from the failing frame's line number.
 */
package com.calveria.integrity.apk.check;

import android.content.Context;

import ext.util.math.bits.IntMath;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
 * All state is static: data is the table every decodeString call reads, and each decode rewrites
 * mixState and mixScratch, so results of one call depend on no instance.
 */
public final class ProtectionChecker {
    /**
     * Read-only here: decodeString reads consecutive bytes starting at 0x63 minus its second
     * argument, and checkProtection reads single entries as seeds for decodeString, so changing
     * any entry changes the names the reflective calls resolve.
     */
    private static byte[] data = {56, 107, -97, -6, 4, -26, 16, 46, -64, -11, 60, -41, -20, -18, 5, -16, -3, 39, -39, -5, -7, -19, -5, 40, -40, -8, 2, 8, -1, -8, 22, -42, -11, -3, -20, 31, -22, -7, -13, 5, -11, -3, 29, -49, 6, -6, 16, -22, -24, 7, 9, -5, -11, 3, -3, -12, 41, -60, 0, 10, -19, 8, -1, -8, 12, -26, -12, -8, -7, 8, -1, -8, 25, -52, 4, -5, -18, -18, 5, -19, -2, 1, 0, 49, -58, -17, -4, -11, 10, -14, -11, 65, -26, -49, -4, -11, 10, -24, -1, 2, -14, 2, -18, 7};
    /**
     * Written many times in decodeString; its one read takes the value set just before it, which
     * is (mixState + 25) % 128.
     */
    private static int mixScratch = 0;
    /**
     * Starts at 1, but the static block below sets it to 23 before any call, and decodeString only
     * ever adds even amounts to it, keeping it odd.
     */
    private static int mixState = 1;

    static {
        int flipped = 0 ^ 0x17;
        int doubled = (0 & 0x17 | flipped) << 1;
        int negated = -flipped;
        // flipped is 0x17 = 23, doubled is 46 and negated is -23; the xor plus shifted-and form
        // adds doubled and negated, so sum is 46 - 23 = 23.
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        // mixState becomes 23 % 128 = 23, an odd value, which is the parity the final check in
        // decodeString relies on.
        mixState = sum % 128;
        int parity = sum % 2;
    }

    // Reads records of the context's file through reflection and checks their CRC32 values; returns a status code.
    public static int checkProtection(Context context) {
        // Passed as the parameter type to every lookup of the method that takes one byte[]
        // argument.
        Class byteArrayType = byte[].class;
        // Stays 0 unless the failure's stack trace has at least one frame; it feeds the code
        // computed at the end.
        int lineNumber = 0;
        Throwable failure;
        // Every exit from this block leaves failure set and falls through to the code derived from
        // the stack trace; normal outcomes instead return a fixed code from inside it.
        failed: {
            RandomAccessFile file;
            // This outer try covers getting the path and opening the file, so a failure here
            // happens before any file exists to close.
            try {
                String path;
                try {
                    byte[] table = data;
                    // The Context is later passed as the receiver of the method found on this
                    // class, so invoke throws unless the context is an instance of the decoded
                    // class.
                    Class<?> contextClass = Class.forName(decodeString((byte) table[81], (byte) table[30],
                            (byte) -table[13]));
                    byte[] nameTable = data;
                    byte first = (byte) nameTable[44];
                    byte second = nameTable[91];
                    // These steps reduce to second + 1: for an odd value diff is second - 1 and
                    // carry is 2, for an even one diff is second + 1 and carry is 0, e.g. 5 gives
                    // 4 + 2 = 6 and 6 gives 7 + 0 = 7.
                    int low = second & 1;
                    int flip = ~second & 1 | second & ~1;
                    int merged = flip & low | flip ^ low;
                    int both = low & merged;
                    int diff = (merged | low) & ~both;
                    int carry = -(-(both << 1));
                    // A null parameter list and null argument array mean a call with no arguments;
                    // the result is cast to String, so any other result type throws
                    // ClassCastException into the outer catch.
                    path = (String) contextClass.getMethod(decodeString(first, (byte) (((diff | carry) << 1) - (diff ^ carry)),
                            (byte) nameTable[64]), null).invoke(context, null);
                } catch (Throwable thrown) {
                    // Method.invoke wraps exceptions thrown by the called method in
                    // InvocationTargetException; unwrapping the cause makes the original exception
                    // the one whose stack trace later supplies the line number, while exceptions
                    // without a cause are rethrown unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                byte[] table = data;
                byte modeSeed = table[30];
                // low + (modeSeed | 1) equals modeSeed + 1 whatever the low bit, e.g. 4 gives 0 +
                // 5 and 5 gives 1 + 5.
                int low = modeSeed & 1;
                int flip = modeSeed ^ 1 | low;
                String mode = decodeString((byte) ((low & flip) + (flip | low)), (short) 38, (byte) table[81]);
                // The constructor throws if the path cannot be opened with the decoded mode, and
                // that exception becomes failure.
                file = new RandomAccessFile(path, mode);
            } catch (Throwable thrown) {
                // Breaking to failed skips every close call, which matches this point because file
                // was never assigned.
                failure = thrown;
                break failed;
            }
            // Holds an exception raised after the file was opened; every break out of the block
            // below sets it first.
            Throwable pending;
            // Each path that breaks out of this block is followed by closing the file and throwing
            // pending, so it ends as failure.
            closeAndRethrow: {
                long offset;
                try {
                    byte[] table = data;
                    byte classSeed = (byte) table[58];
                    // classSeed ^ 0x5f | classSeed & 0x5f is just classSeed | 0x5f; every later
                    // file-class lookup reduces to the same three arguments, so all of them
                    // resolve the same class, with file as the receiver.
                    Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (classSeed ^ 0x5f | classSeed & 0x5f), (byte) table[50]));
                    byte[] nameTable = data;
                    // The Long result, unboxed and reduced by 22, is the value passed to the
                    // single-long-argument method below.
                    offset = ((Long) fileClass.getMethod(decodeString((byte) -nameTable[13], (byte) nameTable[58],
                            (byte) nameTable[49]), null).invoke(file, null)).longValue() - 22L;
                } catch (Throwable thrown) {
                    // The inner try lets the unwrapped exception be caught again and stored in
                    // pending, so the file is closed before it propagates.
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        pending = rethrown;
                        break closeAndRethrow;
                    }
                }
                Class longType;
                try {
                    // offset is boxed to Long so invoke can pass it to the method found with
                    // long.class.
                    Object[] args = {offset};
                    byte[] table = data;
                    byte classSeed = (byte) table[58];
                    int both = classSeed & 0x5f;
                    int diff = ~both & (classSeed | 0x5f);
                    Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (both & diff | diff ^ both), (byte) table[50]));
                    byte[] nameTable = data;
                    // The same triple (-nameTable[12], nameTable[83], nameTable[58]) is used for
                    // the later call that takes position, so both calls reach one method.
                    String methodName = decodeString((byte) -nameTable[12], (byte) nameTable[83], (byte) nameTable[58]);
                    Class[] parameterTypes = new Class[1];
                    // longType keeps long.class so the later call with position can reuse it as
                    // its parameter type.
                    longType = parameterTypes[0] = long.class;
                    fileClass.getMethod(methodName, parameterTypes).invoke(file, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        pending = rethrown;
                        break closeAndRethrow;
                    }
                }
                // A break out of this block lands on the close-and-return after it, giving
                // 957534960 when the first 8-byte block's CRC32 is not 2844092735.
                headerMismatch: {
                    CRC32 crc;
                    byte[] buffer;
                    int remaining;
                    int reference;
                    try {
                        // A single CRC32 object is reused for the first block and for every record
                        // read in the loop.
                        crc = new CRC32();
                        // The CRC is always taken over all 8 bytes of this array, whatever the
                        // byte[] call stored in it.
                        buffer = new byte[8];
                        try {
                            Object[] args = {buffer};
                            byte[] table = data;
                            byte classSeed = (byte) table[58];
                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (classSeed ^ 0x5f | classSeed & 0x5f),
                                    (byte) table[50]));
                            byte[] nameTable = data;
                            byte nameSeed = nameTable[6];
                            // These steps reduce to nameSeed - 1: merged is ~nameSeed, doubled is
                            // 2 * nameSeed, and the final expression adds them, e.g. 10 gives -11
                            // + 20 = 9.
                            int zeroPart = nameSeed & 0;
                            int keptPart = nameSeed & ~0;
                            int cleared = ~keptPart & (nameSeed | 0xffffffff) & ~0;
                            int merged = cleared & zeroPart | zeroPart ^ cleared;
                            int doubled = keptPart << 1;
                            byte first = (byte) (((merged ^ doubled | merged & doubled) << 1) - ~-(doubled & ~merged | ~doubled & merged) - 1);
                            // Arguments are (nameSeed - 1, twice that cast to byte,
                            // nameTable[81]); every later read into buffer or into a record
                            // derives the same first argument by a different route.
                            fileClass.getMethod(decodeString(first, (byte) (first << 1), (byte) nameTable[81]), byteArrayType).invoke(file, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        crc.update(buffer);
                        // CRC32.getValue lies between 0 and 2^32 - 1, so comparing it with a long
                        // literal is exact; any other value ends the check through the break.
                        if (crc.getValue() != 2844092735L) {
                            break headerMismatch;
                        }
                        short countValue;
                        try {
                            byte[] table = data;
                            byte classSeed = (byte) table[58];
                            int both = classSeed & 0x5f;
                            int inverted = (both & 0 | ~both & ~0) & (classSeed ^ 0x5f | both);
                            int diff = inverted ^ both;
                            int common = both & inverted;
                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (common & diff | diff ^ common),
                                    (byte) table[50]));
                            byte[] nameTable = data;
                            byte nameSeed = nameTable[6];
                            int keptPart = nameSeed & ~0;
                            // negated works out to nameSeed + 1, and the decode's first argument
                            // to negated - 2, i.e. nameSeed - 1, paired with 38 and nameTable[81]
                            // to name the Short-returning method.
                            int negated = -((~nameSeed | keptPart) & (~(keptPart & ~0) & (keptPart | 0xffffffff)));
                            int highBits = negated & ~1;
                            countValue = ((Short) fileClass.getMethod(decodeString((byte) (((negated ^ 0xfffffffe | highBits) << 1)
                                    - ((negated | 0xfffffffe) & ~highBits)), (short) 38, (byte) nameTable[81]), null)
                                    .invoke(file, null)).shortValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Short.reverseBytes swaps the two bytes, e.g. 0x0300 becomes 3; widened
                        // to int this is the number of loop passes, and zero or a negative result
                        // ends the loop on its first test.
                        remaining = Short.reverseBytes(countValue);
                        try {
                            // 6 is boxed to Integer for invoke; the method is found with
                            // int.class.
                            Object[] args = {6};
                            byte[] table = data;
                            byte classSeed = (byte) table[58];
                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (classSeed | 0x5f), (byte) table[50]));
                            byte[] nameTable = data;
                            byte nameSeed = nameTable[6];
                            int keptPart = nameSeed & ~0;
                            int cleared = (nameSeed | 0xffffffff) & ~keptPart;
                            int doubled = keptPart << 1;
                            int negated = -((doubled | 0xffffffff) & ~(doubled & ~0));
                            int combined = ((cleared | negated) << 1) - (cleared ^ negated);
                            // combined works out to nameSeed and ~combined + 2 * combined to
                            // nameSeed - 1; with nameTable[7] and nameTable[58] this is the same
                            // name triple used for the later calls with 20 and 12.
                            fileClass.getMethod(decodeString((byte) (~combined + ((combined & ~0) << 1)), (byte) nameTable[7],
                                    (byte) nameTable[58]), int.class).invoke(file, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int offsetValue;
                        try {
                            byte[] table = data;
                            byte classSeed = (byte) table[58];
                            int diff = classSeed & ~0x5f | ~classSeed & 0x5f;
                            int both = classSeed & 0x5f;
                            int common = diff & both;
                            int rest = (diff | both) & ~common;
                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (rest & common | rest ^ common),
                                    (byte) table[50]));
                            byte[] nameTable = data;
                            // The triple (-nameTable[85], 72, nameTable[81]) names the
                            // Integer-returning method; the record loop uses the same triple for
                            // each record's value.
                            offsetValue = ((Integer) fileClass.getMethod(decodeString((byte) -nameTable[85], (short) 72,
                                    (byte) nameTable[81]), null).invoke(file, null)).intValue();
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Integer.reverseBytes swaps byte order, e.g. 0x10000000 becomes 16; the
                        // result is widened to long for the long-argument method.
                        long position = Integer.reverseBytes(offsetValue);
                        try {
                            Object[] args = {position};
                            byte[] table = data;
                            byte classSeed = (byte) table[58];
                            int both = classSeed & 0x5f;
                            Class<?> fileClass = Class.forName(decodeString(classSeed,
                                    (byte) (both | (both & 0 | ~both & ~0) & (classSeed ^ 0x5f | both)), (byte) table[50]));
                            byte[] nameTable = data;
                            fileClass.getMethod(decodeString((byte) -nameTable[12], (byte) nameTable[83],
                                    (byte) nameTable[58]), longType).invoke(file, args);
                            // -1 marks that no record has been accepted yet; the first record
                            // tested replaces it.
                            reference = -1;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        // Any failure from the first block read through the positioning call goes
                        // to pending, so the file is closed before it is rethrown.
                        pending = thrown;
                        break closeAndRethrow;
                    }
                    // Each pass reads one 8-byte block and one record; continue moves on with
                    // remaining lowered by one, and every other exit returns a fixed code or sets
                    // pending.
                    while (true) {
                        exhausted: {
                            recordMismatch: {
                                Throwable readFailure;
                                // Exceptions from resolving the record's class and reading its
                                // length land here and are unwrapped after the block before going
                                // to pending.
                                readFailed: {
                                    int nextRemaining;
                                    Class intType;
                                    Class fileType;
                                    byte[] keyTable;
                                    int decodedSeed;
                                    try {
                                        // These steps compute remaining - 1: sumPart is remaining
                                        // - 0x39 and the last step adds 0x38 back, e.g. 5 gives
                                        // -52, then 4; the value is stored back only when a record
                                        // passes.
                                        int upperBits = remaining & ~0x38;
                                        int sumPart = (~upperBits & (remaining | 0xffffffc7)) + (upperBits << 1);
                                        int overlapBits = sumPart & 0x38;
                                        int carryPart = (sumPart ^ 0x38 | overlapBits) << 1;
                                        int negPart = -((sumPart | 0x38) & ~overlapBits);
                                        nextRemaining = ((carryPart | negPart) << 1) - (carryPart ^ negPart);
                                        // Zero or less means every counted record passed, and the
                                        // exit returns 957534961, which equals 0x3912d2f1 itself.
                                        if (remaining <= 0) {
                                            break exhausted;
                                        }
                                        try {
                                            Object[] args = {buffer};
                                            byte[] classTable = data;
                                            byte classSeed = (byte) classTable[58];
                                            int both = classSeed & 0x5f;
                                            int notBoth = ~both;
                                            int inverted = (both & 0 | notBoth & ~0) & (classSeed ^ 0x5f | both);
                                            int diff = notBoth & inverted | ~inverted & both;
                                            int common = both & inverted;
                                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (common & diff | diff ^ common),
                                                    (byte) classTable[50]));
                                            byte[] nameTable = data;
                                            byte nameByte = nameTable[6];
                                            // negated is nameByte + 1, flipped is ~(negated ^ 1)
                                            // and carry is 2 * (negated & ~1); their sum is
                                            // nameByte - 1, e.g. 5 gives -8 + 12 = 4.
                                            int negated = -(~nameByte & ~0 | nameByte & 0);
                                            int flipped = ~negated & ~1 | negated & 1;
                                            int carry = -(-((negated & ~1) << 1));
                                            byte first = (byte) (((flipped | carry) << 1) - (carry ^ flipped));
                                            fileClass.getMethod(decodeString(first, (byte) (first << 1), (byte) nameTable[81]), byteArrayType)
                                                    .invoke(file, args);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                        // reset clears the running value before this record's
                                        // 8-byte block, but nothing resets it before the record
                                        // bytes are added below.
                                        crc.reset();
                                        crc.update(buffer);
                                        // A block whose CRC32 differs stops the loop with
                                        // 957534963.
                                        if (crc.getValue() != 1388741895L) {
                                            break recordMismatch;
                                        }
                                        try {
                                            // 20 goes through the same int-argument method used
                                            // earlier with 6 and later with 12.
                                            Object[] args = {20};
                                            byte[] classTable = data;
                                            byte classSeed = (byte) classTable[58];
                                            int both = classSeed & 0x5f;
                                            int notBoth = ~both;
                                            int inverted = (classSeed | 0x5f) & notBoth;
                                            int diff = notBoth & inverted | ~inverted & both;
                                            int common = both & inverted;
                                            Class<?> fileClass = Class.forName(decodeString(classSeed, (byte) (common & diff | diff ^ common),
                                                    (byte) classTable[50]));
                                            byte[] nameTable = data;
                                            byte nameByte = nameTable[6];
                                            // shifted is (~nameByte | nameByte) << 1, which is -2,
                                            // and negated is nameByte + 1, so their sum is
                                            // nameByte - 1 once more.
                                            int shifted = (~nameByte | nameByte & ~0) << 1;
                                            int negated = -(~0 & ~nameByte | nameByte & 0);
                                            String methodName = decodeString((byte) ((shifted & negated) + (negated | shifted)),
                                                    (byte) nameTable[7], (byte) nameTable[58]);
                                            Class[] parameterTypes = new Class[1];
                                            // intType keeps int.class for the call with 12 below.
                                            intType = parameterTypes[0] = int.class;
                                            fileClass.getMethod(methodName, parameterTypes).invoke(file, args);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                        // Exceptions from here and from the length read go to
                                        // readFailed rather than straight to pending, and are
                                        // unwrapped there.
                                        try {
                                            byte[] classTable = data;
                                            byte classSeed = (byte) classTable[58];
                                            int both = classSeed & 0x5f;
                                            // inverted is classSeed ^ 0x5f, so the second argument
                                            // is again classSeed | 0x5f and fileType is the same
                                            // file class.
                                            int inverted = ~(both & ~0) & (both | 0xffffffff) & (classSeed ^ 0x5f | both);
                                            fileType = Class.forName(decodeString(classSeed, (byte) (both & inverted | inverted ^ both),
                                                    (byte) classTable[50]));
                                            keyTable = data;
                                            byte nameByte = keyTable[6];
                                            int notByte = ~nameByte;
                                            int kept = nameByte & ~0;
                                            int shifted = (notByte & kept | notByte ^ kept) << 1;
                                            int negated = -~-((nameByte | 0xffffffff) & ~kept);
                                            // decodedSeed, cast to byte, becomes the first decode
                                            // argument for the Short-returning method called next,
                                            // paired with 38 and keyTable[81].
                                            decodedSeed = IntMath.combine(shifted ^ negated, (negated & shifted) << 1, 0, 1);
                                        } catch (Throwable thrown) {
                                            readFailure = thrown;
                                            break readFailed;
                                        }
                                    } catch (Throwable thrown) {
                                        pending = thrown;
                                        break closeAndRethrow;
                                    }
                                    byte methodFirst = (byte) decodedSeed;
                                    byte methodThird = (byte) keyTable[81];
                                    short lengthValue;
                                    try {
                                        lengthValue = ((Short) fileType.getMethod(decodeString(methodFirst, (short) 38, methodThird), null)
                                                .invoke(file, null)).shortValue();
                                    } catch (Throwable thrown) {
                                        readFailure = thrown;
                                        break readFailed;
                                    }
                                    firstMismatch: {
                                        negativeValue: {
                                            valueTooLarge: {
                                                try {
                                                    // The byte-swapped Short is the record length; a
                                                    // negative swapped value makes this allocation throw
                                                    // NegativeArraySizeException, which goes to pending.
                                                    byte[] record = new byte[Short.reverseBytes(lengthValue)];
                                                    try {
                                                        // 12 is the third value passed to the int-argument
                                                        // method in each pass, after the initial 6 and the
                                                        // per-record 20.
                                                        Object[] args = {12};
                                                        byte[] classTable = data;
                                                        byte classSeed = (byte) classTable[58];
                                                        int diff = classSeed ^ 0x5f;
                                                        int both = classSeed & 0x5f;
                                                        Class<?> fileClass = Class.forName(decodeString(classSeed,
                                                                (byte) (diff ^ both | diff & both), (byte) classTable[50]));
                                                        byte[] nameTable = data;
                                                        byte nameByte = nameTable[6];
                                                        int kept = nameByte & ~0;
                                                        // kept + (~nameByte | kept) is nameByte + (-1),
                                                        // since ~x | x has every bit set.
                                                        fileClass.getMethod(decodeString((byte) (kept + (~nameByte | kept)),
                                                                (byte) nameTable[7], (byte) nameTable[58]), intType)
                                                                .invoke(file, args);
                                                    } catch (Throwable thrown) {
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    int rawValue;
                                                    try {
                                                        byte[] classTable = data;
                                                        byte classSeed = (byte) classTable[58];
                                                        int upper = classSeed & ~0x5f;
                                                        int lower = (classSeed & 0 | ~classSeed & ~0) & 0x5f;
                                                        int merged = upper & lower | upper ^ lower;
                                                        int both = classSeed & 0x5f;
                                                        Class<?> fileClass = Class.forName(decodeString(classSeed,
                                                                (byte) (merged & both | merged ^ both), (byte) classTable[50]));
                                                        byte[] nameTable = data;
                                                        rawValue = ((Integer) fileClass.getMethod(decodeString((byte) -nameTable[85],
                                                                (short) 72, (byte) nameTable[81]), null)
                                                                .invoke(file, null)).intValue();
                                                    } catch (Throwable thrown) {
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    // recordValue is the byte-swapped int; it is judged
                                                    // only after the record's CRC, and for the first
                                                    // record it becomes reference.
                                                    int recordValue = Integer.reverseBytes(rawValue);
                                                    try {
                                                        Object[] args = {record};
                                                        byte[] classTable = data;
                                                        byte classSeed = (byte) classTable[58];
                                                        int diff = ~classSeed & 0x5f | classSeed & ~0x5f;
                                                        int both = classSeed & 0x5f;
                                                        int xorPart = diff ^ both;
                                                        int andPart = diff & both;
                                                        Class<?> fileClass = Class.forName(decodeString(classSeed,
                                                                (byte) (xorPart & andPart | xorPart ^ andPart), (byte) classTable[50]));
                                                        byte[] nameTable = data;
                                                        byte nameByte = nameTable[6];
                                                        // ~nameByte + 2 * nameByte is nameByte - 1, the same
                                                        // first argument as the block reads, so record is
                                                        // filled by the same byte[] method.
                                                        byte recordFirst = (byte) (~nameByte + ((nameByte & ~0) << 1));
                                                        fileClass.getMethod(decodeString(recordFirst, (byte) (recordFirst << 1),
                                                                (byte) nameTable[81]), byteArrayType).invoke(file, args);
                                                    } catch (Throwable thrown) {
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    crc.update(record);
                                                    // The value now covers the 8-byte block plus the
                                                    // record, because reset ran only before the block.
                                                    long checksum = crc.getValue();
                                                    // Only the first record is tested against
                                                    // 3286905046; failing gives 957534962, passing sets
                                                    // reference to its value, and if that value is
                                                    // negative the next record is again tested as a
                                                    // first record.
                                                    if (reference < 0L) {
                                                        if (checksum != 3286905046L) {
                                                            break firstMismatch;
                                                        }
                                                        reference = recordValue;
                                                        remaining = nextRemaining;
                                                        continue;
                                                    }
                                                    // A checksum outside these three needs 0 <=
                                                    // recordValue <= reference: a negative value returns
                                                    // 957534967, a larger one 957534966, and otherwise
                                                    // the loop continues.
                                                    if (checksum != 2305745111L && checksum != 4254087999L
                                                            && checksum != 3845907709L) {
                                                        if (recordValue < 0) {
                                                            break negativeValue;
                                                        }
                                                        if (recordValue > reference) {
                                                            break valueTooLarge;
                                                        }
                                                        remaining = nextRemaining;
                                                        continue;
                                                    }
                                                    // A checksum in the set needs recordValue >=
                                                    // reference; a smaller value, e.g. 99 against
                                                    // reference 100, drops out of the try and returns
                                                    // 957534964.
                                                    if (recordValue >= reference) {
                                                        remaining = nextRemaining;
                                                        continue;
                                                    }
                                                } catch (Throwable thrown) {
                                                    pending = thrown;
                                                    break closeAndRethrow;
                                                }
                                                try {
                                                    try {
                                                        // close is attempted before every fixed return; an
                                                        // IOException from it is ignored so the code still
                                                        // comes back, while any other Throwable leaves the
                                                        // loop through break and ends as failure.
                                                        file.close();
                                                    } catch (IOException ignored) {
                                                    }
                                                    return 957534964;
                                                } catch (Throwable thrown) {
                                                    failure = thrown;
                                                    break;
                                                }
                                            }
                                            try {
                                                try {
                                                    file.close();
                                                } catch (IOException ignored) {
                                                }
                                                // Reached through the valueTooLarge break: a record
                                                // outside the three-checksum set whose value exceeds
                                                // reference.
                                                return 957534966;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break;
                                            }
                                        }
                                        try {
                                            try {
                                                file.close();
                                            } catch (IOException ignored) {
                                            }
                                            // Reached through the negativeValue break: a record
                                            // outside the set with a negative value.
                                            return 957534967;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                    }
                                    try {
                                        try {
                                            file.close();
                                        } catch (IOException ignored) {
                                        }
                                        // Reached through the firstMismatch break: the first
                                        // record's combined CRC32 differed.
                                        return 957534962;
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break;
                                    }
                                }
                                try {
                                    // readFailure is unwrapped like the other reflective failures,
                                    // then routed to pending so the file is closed.
                                    Throwable cause = readFailure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw readFailure;
                                } catch (Throwable thrown) {
                                    pending = thrown;
                                    break closeAndRethrow;
                                }
                            }
                            try {
                                try {
                                    file.close();
                                } catch (IOException ignored) {
                                }
                                return 957534963;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        try {
                            try {
                                file.close();
                            } catch (IOException ignored) {
                            }
                            return 957534961;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only when a break leaves the while loop, which happens when closing
                    // before a return throws something other than IOException; failure is already
                    // set.
                    break failed;
                }
                try {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                    return 957534960;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
            }
            // Closes the file for every pending exception; if close throws a non-IO Throwable,
            // that replaces pending as failure.
            try {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                throw pending;
            } catch (Throwable thrown) {
                failure = thrown;
            }
        }
        // The top frame is where the Throwable was created, which for an unwrapped cause lies in
        // the called code rather than in this method.
        StackTraceElement[] stackTrace = failure.getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            // getLineNumber can be negative when no line is known, so lineNumber is not always 0
            // or more.
            lineNumber = failure.getStackTrace()[0].getLineNumber();
        }
        // shifted is lineNumber + 8, and the masking below reduces to shifted ^ 0x3912d2f1, since
        // kept equals masked and (kept | ~masked) & ~kept is ~masked; e.g. lineNumber 100 gives
        // 108 ^ 0x3912d2f1 = 957534877.
        int shifted = (lineNumber ^ 8) + ((lineNumber & 8) << 1);
        int masked = shifted & 0x3912d2f1;
        int kept = masked & ~0;
        int diff = shifted ^ 0x3912d2f1;
        // The fixed codes 957534960 to 957534967 are 0x3912d2f1 with only its low three bits
        // changed, so a lineNumber of 0 or more, making shifted at least 8, gives a code outside
        // that set.
        return (diff & masked | diff ^ masked) & ((kept | ~masked) & ~kept);
    }

    // Decodes a string from the data table.
    private static String decodeString(short lengthSeed, short indexSeed, short valueSeed) {
        // state is read once here; the length, start index and characters below depend only on the
        // three seeds and the table, so the returned text does not depend on mixState.
        int state = mixState;
        int incCarry = (state ^ 1 | state & 1) << 1;
        int incNeg = -(state & ~1 | ~state & 1);
        int incremented = (incCarry & incNeg) + (incCarry | incNeg);
        mixScratch = incremented % 128;
        int incParity = incremented % 2;
        int maskAnd = state & 0x3b;
        int maskOr = state ^ 0x3b | maskAnd;
        int masked = ((maskAnd | maskOr) << 1) - (maskAnd ^ maskOr);
        mixScratch = masked % 128;
        int maskedParity = masked % 2;
        int mixCarry = (state ^ 0x33 | state & 0x33) << 1;
        int mixNeg = -(state & ~0x33 | ~state & 0x33);
        int mixed = (mixCarry & mixNeg) + (mixCarry | mixNeg);
        mixScratch = mixed % 128;
        int mixedParity = mixed % 2;
        byte[] table = data;
        // These steps compute 0x73 - valueSeed: valueCarry is 2 * (negValue | 0x73), valueNeg is
        // -(negValue ^ 0x73), and their sum is negValue + 0x73, e.g. valueSeed 10 gives a first
        // character of 105.
        int negValue = -valueSeed;
        int valueAnd = negValue & 0x73;
        int valueCarry = (negValue ^ 0x73 | valueAnd) << 1;
        int valueNeg = -((negValue | 0x73) & ~valueAnd);
        int current = (valueCarry ^ valueNeg) + ((valueNeg & valueCarry) << 1);
        // index starts at 0x63 - indexSeed by the same identity, e.g. indexSeed 40 starts at
        // table[59].
        int negIndex = -indexSeed;
        int indexAnd = negIndex & 0x63;
        int indexCarry = (negIndex ^ 0x63 | indexAnd) << 1;
        int indexNeg = -((negIndex | 0x63) & ~indexAnd);
        int index = (indexCarry & indexNeg) + (indexNeg | indexCarry);
        int negLength = -lengthSeed;
        // length is 0x18 - lengthSeed, the number of characters produced, e.g. lengthSeed 20 gives
        // 4; a lengthSeed above 24 makes the allocation throw, and exactly 24 gives an empty array
        // that the first store overruns.
        int length = (negLength ^ 0x18) + ((negLength & 0x18) << 1);
        byte[] bytes = new byte[length];
        // lastIndex is length - 1: lengthSum is length - 0x2f and adding lengthAnd to (lengthSum |
        // 0x2e) puts 0x2e back, e.g. length 4 gives -43, then 3.
        int lengthHigh = length & ~0x2e;
        int lengthLow = (length | 0xffffffd1) & ~lengthHigh;
        int lengthShift = lengthHigh << 1;
        int lengthSum = (lengthLow ^ lengthShift) + ((lengthLow & lengthShift) << 1);
        int lengthAnd = lengthSum & 0x2e;
        int lastIndex = lengthAnd + (lengthSum ^ 0x2e | lengthAnd);
        int position;
        if (table == null) {
            int xorPart = 0x21 & ~state | state & ~0x21;
            int andPart = (state & 0x21) << 1;
            int sum = ((xorPart | andPart) << 1) - (xorPart ^ andPart);
            mixScratch = sum % 128;
            int sumParity = sum % 2;
            int added = (state & 0x4a) + (state | 0x4a);
            int decremented = (added & ~0) + (added | 0xffffffff);
            mixScratch = decremented % 128;
            if ((decremented % 2 != 0 ? 5 : 56) == 5) {
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            state += 125;
            mixScratch = state % 128;
            int stateParity = state % 2;
            int negIndexValue = -index;
            index = (index & 1) + (index | 1);
            int currentState = mixState;
            int stepXor = currentState ^ 0x27;
            int stepAnd = (currentState & 0x27) << 1;
            int step = (stepXor & stepAnd) + (stepAnd | stepXor);
            mixScratch = step % 128;
            int stepParity = step % 2;
            current = ((lastIndex ^ negIndexValue | lastIndex & negIndexValue) << 1) - (~lastIndex & negIndexValue | ~negIndexValue & lastIndex) - 5;
            position = 0;
        } else {
            int sum = (state ^ 0x2f) + ((state & 0x2f) << 1);
            mixScratch = sum % 128;
            int sumParity = sum % 2;
            position = 0;
        }
        // Each pass stores current, stops once lastIndex has been stored, then advances position
        // and index by one and derives the next character from the table byte just read.
        while (true) {
            bytes[position] = (byte) current;
            // The test follows the store, so the array is filled from 0 through lastIndex
            // inclusive.
            if (position == lastIndex) {
                int finalState = mixState;
                int finalStep = (finalState ^ 0x19) + ((finalState & 0x19) << 1);
                mixScratch = finalStep % 128;
                int finalParity = finalStep % 2;
                // The String(byte[], int hibyte) constructor with 0 maps each byte to a char
                // holding its unsigned value, so a stored -1 becomes char 255.
                String result = new String(bytes, 0);
                // mixScratch here is (old mixState + 25) % 128, and newState adds 83 to it, so
                // each decode moves mixState by 108 modulo 128.
                int scratch = mixScratch;
                int scratchAnd = scratch & 0x53;
                int scratchOr = scratch ^ 0x53 | scratchAnd;
                int scratchSum = (scratchAnd & scratchOr) + (scratchOr | scratchAnd);
                int newState = scratchSum % 128;
                mixState = newState;
                int scratchParity = scratchSum % 2;
                int stateAnd = newState & 0x37;
                int stateSum = stateAnd + (newState ^ 0x37 | stateAnd);
                mixScratch = stateSum % 128;
                int stateSumParity = stateSum % 2;
                int check = (newState ^ 0x6b) + ((newState & 0x6b) << 1);
                mixScratch = check % 128;
                // check is newState + 107; since mixState starts odd and every change to it adds
                // an even amount, 38 per character step and 108 at the end, newState stays odd,
                // check is even and the result is returned.
                if ((check % 2 != 0 ? 96 : 38) != 96) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // loopSum is loopState + 0x57 and stepped is scratchValue + 0x4f, so each character
            // step sets mixState to (mixState + 166) % 128, i.e. 38 more modulo 128, e.g. 23
            // becomes 61.
            int loopState = mixState;
            int loopXor = loopState ^ 0x57;
            int loopCarry = (loopState & 0x57 | loopXor) << 1;
            int loopNeg = -loopXor;
            int loopSum = (loopCarry & loopNeg) + (loopCarry | loopNeg);
            int scratchValue = loopSum % 128;
            mixScratch = scratchValue;
            int loopParity = loopSum % 2;
            int scratchBits = scratchValue & 0x4f;
            int stepped = ((scratchValue | 0x4f) & ~scratchBits) - ~-(-(scratchBits << 1)) - 1;
            int nextState = mixState = stepped % 128;
            int steppedParity = stepped % 2;
            // position + 1 written bitwise: positionOr is position | 1, and adding positionBit
            // gives position + 1 whether the low bit was 0 or 1.
            int positionBit = position & 1;
            int positionOr = -(-(position ^ 1 | positionBit));
            position = (positionBit ^ positionOr) + ((positionOr & positionBit) << 1);
            // delta is read before index moves, so the first table byte used is at 0x63 -
            // indexSeed, and index must stay inside data for all length - 1 reads.
            byte delta = table[index];
            int offsetState = nextState + 66 - 1;
            mixScratch = offsetState % 128;
            int offsetParity = offsetState % 2;
            int negDelta = -delta;
            // (index & 1) + (index | 1) is index + 1 for either low bit.
            index = (index & 1) + (index | 1);
            int stepState = mixState;
            int stepXor = stepState ^ 0x27;
            int stepAnd = (stepState & 0x27) << 1;
            int step = (stepXor & stepAnd) + (stepAnd | stepXor);
            mixScratch = step % 128;
            int stepParity = step % 2;
            // The next character is current - delta - 5: the shifted or minus the xor adds
            // negDelta, then 5 is taken off, e.g. current 105 with delta 3 gives 97; the byte cast
            // on store wraps values modulo 256.
            current = ((current ^ negDelta | current & negDelta) << 1) - (~current & negDelta | ~negDelta & current) - 5;
        }
    }
}
