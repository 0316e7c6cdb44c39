/*
 * Returns one of several fixed int codes describing the app's runtime surroundings.
 * checkEnvironment calls Context methods by reflection to get the package name and the
 * ApplicationInfo, and fetches an object by a decoded name that it casts to ActivityManager. It
 * scans running process names, then splits the part of the data directory in front of the package
 * name into segments and passes each one to containsMatchingEntry. containsMatchingEntry reads
 * text through FileContents.read and compares, ignoring case, the second field of selected lines
 * with that segment. Every class, method, service, separator and prefix name is rebuilt at run
 * time by decodeString from the shared encodedStrings table, while four static counters are
 * rewritten at nearly every step and their parities choose between branches.
 */
package com.app.core.security.checks;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import shared.util.arith.ops.Arith;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members; checkEnvironment and decodeString update the four counters with no
 * lock, while containsMatchingEntry alone holds the class monitor around its own updates.
 */
public final class EnvironmentCheck {
    // Counters that drive the opaque branch predicates throughout this class.
    private static int flowShadow = 1;
    /**
     * Most writes store some sum % 128, so the value usually lies between -127 and 127 and keeps
     * the sign of the sum it came from; odd and even values send the code down different branches.
     */
    private static int branchState = 1;
    /**
     * Pairs with branchState: a step usually reads one of the two, adds a constant and stores the
     * result in the other, so the pair advances in turns.
     */
    private static int branchShadow;
    // Encoded string table read by decodeString.
    private static byte[] encodedStrings = {114, -106, -55, 87, -1, -75, 78, -1, 12, 3, -82, 82, -13, 4, 10, -8, 8, 0, 16, 0,
            17, -31, 40, -4, 3, -13, 10, -24, 20, 15, 6, -11, -4, 4, 4, 19, -9, 15, -11, 13, 7, -15, -17, -15, -18, -13,
            4, 10, -8, 8, 0, -41, 43, 14, 0, -61, 53, 15, -8, 16, -1, -4, -3, -52, -13, 4, 10, -8, 8, 0, -41, 43, 14, 0,
            -61, 59, 10, 2, -6, 7, -5, -53, -13, 4, 10, -8, 8, 0, -41, -43, 49, 0, 17, -34, 19, 4, 10, -8, 8, 0, -22,
            22, 15, -11, 8, 0, 15, 0, 17, -34, 19, 4, 10, -8, 8, 0, -21, 21, 14, -6, 15, -8, 16, -1, -4, -3, -52, 55,
            14, 1, 8, -13, 11, 8, -68, 23, 46, 1, 8, -13, 21, -2, 0, 17, -49, 49, 2, -2, -1, -4, 0, 21, -9, 8, 1, -35,
            39, -6, 11};
    /**
     * Set to 30 by the static initializer; flowState and flowShadow are advanced in the same
     * alternating way as the branch pair.
     */
    private static int flowState;

    static {
        // Evaluates to 30: (1|0x1d) is 29, shifted left it is 58, and 1^0x1d is 28, so 58 - 28 =
        // 30.
        int seed = ((1 | 0x1d) << 1) - (1 ^ 0x1d);
        // 30 % 128 is 30, the first value flowState holds.
        flowState = seed % 128;
        // 30 is even, so the ternary gives 1 and the block is skipped during class initialization.
        if ((seed % 2 != 0 ? 0 : 1) == 0) {
            try {
                int unreachable = 89 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    // Looks at the running processes and the data directory and returns a status code.
    public static int checkEnvironment(Context context) {
        // The whole body sits in a try whose catch passes any Throwable to sneakyThrow, so checked
        // exceptions from the reflective calls leave the method unchanged even though none is
        // declared.
        try {
            int shadow = flowShadow;
            int shared = shadow & 0x2d;
            int one = 1;
            // Reduces to flowShadow + 45: the masked part is the XOR of flowShadow and 0x2d, and
            // subtracting ~(shared<<1) and then 1 adds back twice the shared bits. With the
            // initial flowShadow of 1 this gives 46.
            int seed = ((shadow | 0x2d) & ~shared) - ~-(-(shared << 1)) - 1;
            int seedLow = seed % 128;
            EnvironmentCheck.flowState = seedLow;
            int seedParity = seed % 2;
            int zero = 0;
            // The main work runs only when seed is even, as with 46; an odd seed skips to the
            // block after it.
            if ((seedParity != 0 ? 1 : 0) == 0) {
                // Equals seedLow + 117: OR-ing the XOR and the AND gives the OR, and doubling it
                // minus the XOR leaves the XOR plus twice the AND, which is the sum.
                int stepped = ((seedLow ^ 0x75 | seedLow & 0x75) << 1) - (~seedLow & 0x75 | seedLow & ~0x75);
                flowShadow = stepped % 128;
                int steppedParity = stepped % 2;
                String packageName;
                try {
                    byte[] table = EnvironmentCheck.encodedStrings;
                    byte classKey = (byte) table[3];
                    short classIndex = (short) table[101];
                    // Loads a class whose name decodeString rebuilds; each later class lookup
                    // passes the same three arguments, table[3], table[101] and table[101] cast to
                    // byte.
                    Class<?> contextClass = Class.forName(decodeString(classKey, classIndex, (byte) classIndex));
                    byte[] methodTable = EnvironmentCheck.encodedStrings;
                    // getMethod with a null parameter array finds a no-argument method, and invoke
                    // with null passes no arguments; the String it returns is kept as packageName
                    // and later matched against process names and dataDir.
                    packageName = (String) contextClass.getMethod(decodeString((short) 93, (short) -methodTable[155], (byte) methodTable[39]),
                            null).invoke(context, null);
                } catch (Throwable failure) {
                    // Method.invoke wraps whatever the invoked method throws in an
                    // InvocationTargetException, so getCause exposes the original exception; an
                    // exception without a cause is rethrown as it is further down.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        int current = flowShadow;
                        int common = current & 0x47;
                        // Reduces to current + 71 (0x47), because subtracting ~-x and then 1
                        // subtracts x.
                        int next = ((current ^ 0x47 | common) << 1) - ~-((current | 0x47) & ~common) - 1;
                        EnvironmentCheck.flowState = next % 128;
                        // An even next throws cause directly; an odd one goes to the block below,
                        // which also ends by throwing, so this handler does not fall through.
                        if ((next % 2 != 0 ? 58 : 64) != 58) {
                            throw cause;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // flowState + 71 goes into flowShadow; both branches after it end by throwing,
                    // so failure does not reach the code after this try.
                    int next = EnvironmentCheck.flowState + 72 - 1;
                    flowShadow = next % 128;
                    if ((next % 2 == 0 ? 84 : 35) == 35) {
                        throw failure;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                // Advances the counter through the shared Arith helper; only the result mod 128 is
                // kept, and its parity is not used.
                int advanced = Arith.addThenSubtract(flowShadow, 110, 0, 1);
                EnvironmentCheck.flowState = advanced % 128;
                int advancedParity = advanced % 2;
                try {
                    byte[] table = EnvironmentCheck.encodedStrings;
                    byte classKey = (byte) table[3];
                    short classIndex = (short) table[101];
                    // Calls a second no-argument method on context through the same class lookup;
                    // its return value is dropped, so only an exception from it affects the
                    // outcome.
                    Class.forName(decodeString(classKey, classIndex, (byte) classIndex))
                            .getMethod(decodeString((short) 93, (short) 51, (byte) EnvironmentCheck.encodedStrings[18]),
                            null).invoke(context, null);
                } catch (Throwable failure) {
                    // Without a cause the reflective lookup itself failed and that exception
                    // propagates; with a cause the counters move on and the wrapped exception is
                    // thrown.
                    Throwable cause = failure.getCause();
                    if (cause == null) {
                        throw failure;
                    }
                    int state = EnvironmentCheck.flowState;
                    int diff = state ^ 0x6f;
                    int carry = -(-((state & 0x6f) << 1));
                    // Doubling diff|carry and subtracting diff^carry gives diff + carry, so sum is
                    // state + 111 (0x6f).
                    int sum = ((diff | carry) << 1) - (carry ^ diff);
                    int sumLow = sum % 128;
                    flowShadow = sumLow;
                    int sumParity = sum % 2;
                    // sumLow + 123 (0x7b), written to flowState before the cause is thrown.
                    int next = (sumLow ^ 0x7b) + ((sumLow & 0x7b) << 1);
                    EnvironmentCheck.flowState = next % 128;
                    int nextParity = next % 2;
                    throw cause;
                }
                int state = EnvironmentCheck.flowState;
                int diff = state & ~0x67 | ~state & 0x67;
                int carry = (state & 0x67) << 1;
                // diff is state ^ 0x67 and carry twice the shared bits, so their carried sum is
                // state + 103.
                int sum = (diff ^ carry) + ((diff & carry) << 1);
                flowShadow = sum % 128;
                int sumParity = sum % 2;
                int branch = branchState;
                // The AND plus the OR of two values equals their sum, so branchNext is branchState
                // + 73.
                int branchNext = (branch & 0x49) + (branch | 0x49);
                int branchLow = branchNext % 128;
                branchShadow = branchLow;
                int branchParity = branchNext % 2;
                int stateOr = state | 0x23;
                int stateShifted = stateOr << 1;
                int stateNegated = -(~(0x23 & state) & stateOr);
                // stateNegated is minus state ^ 0x23, so stateSum is twice the OR minus the XOR,
                // which is state + 35.
                int stateSum = (stateShifted & stateNegated) + (stateNegated | stateShifted);
                flowShadow = stateSum % 128;
                int stateParity = stateSum % 2;
                int branchCommon = branchLow & 0x5a;
                int branchMerged = -(-(branchLow ^ 0x5a | branchCommon));
                int branchSum = (branchCommon & branchMerged) + (branchCommon | branchMerged);
                int branchAdjusted = (branchSum ^ 0) + ((branchSum & 0) << 1);
                // ((x|-1)<<1) is -2 and ~x is -x-1, so branchFinal is branchAdjusted - 1; since
                // branchAdjusted is branchLow + 90, it lands at branchLow + 89.
                int branchFinal = ((branchAdjusted | 0xffffffff) << 1) - ~branchAdjusted;
                branchState = branchFinal % 128;
                int branchFinalParity = branchFinal % 2;
                ApplicationInfo appInfo;
                try {
                    byte[] table = EnvironmentCheck.encodedStrings;
                    byte classKey = (byte) table[3];
                    short classIndex = (short) table[101];
                    Class<?> contextClass = Class.forName(decodeString(classKey, classIndex, (byte) classIndex));
                    byte[] methodTable = EnvironmentCheck.encodedStrings;
                    // Fetches the ApplicationInfo of context through another decoded no-argument
                    // method; only its dataDir is read later.
                    appInfo = (ApplicationInfo) contextClass.getMethod(decodeString((short) 93, (short) methodTable[17],
                            (byte) methodTable[20]), null).invoke(context, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause == null) {
                        throw failure;
                    }
                    int current = flowShadow;
                    int common = current & 0xd;
                    // common minus ~x minus 1, with x equal to current|0xd, adds the two, giving
                    // current + 13.
                    int next = common - ~-(-(current ^ 0xd | common)) - 1;
                    EnvironmentCheck.flowState = next % 128;
                    // An even next rethrows the wrapped exception; an odd one goes to the block
                    // below, which also leaves by throwing.
                    if ((next % 2 != 0 ? 13 : 50) == 50) {
                        throw cause;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int stateAfterInfo = EnvironmentCheck.flowState;
                int infoCommon = stateAfterInfo & 0x6b;
                int infoDiff = (stateAfterInfo | 0x6b) & ~infoCommon;
                int infoCarry = -(-(infoCommon << 1));
                // stateAfterInfo + 107 (0x6b): infoDiff is the XOR and infoCarry twice the AND,
                // and doubling their OR then subtracting their XOR adds them.
                int infoSum = ((infoDiff | infoCarry) << 1) - (infoDiff ^ infoCarry);
                int infoLow = infoSum % 128;
                flowShadow = infoLow;
                int infoParity = infoSum % 2;
                int branchNow = branchState;
                int branchMask = branchNow & 0x6b;
                int branchXor = branchNow & ~0x6b | ~branchNow & 0x6b;
                int branchOr = -(-(branchXor & branchMask | branchXor ^ branchMask));
                // branchOr is branchNow|0x6b and the bracket reduces to ~branchOr, so branchStep
                // is branchMask + branchOr + 1, that is branchNow + 108.
                int branchStep = branchMask - ~-((branchOr | 0xffffffff) & ~(branchOr & ~0)) - 1;
                // One less than branchStep, so branchResult is branchNow + 107; its parity chooses
                // how serviceName is decoded.
                int branchResult = ((branchStep | 0xffffffff) << 1) - ~branchStep;
                branchShadow = branchResult % 128;
                int branchResultParity = branchResult % 2;
                int fallbackMarker = 75;
                String serviceName;
                // Odd parity decodes the service name from one fixed triple; even parity picks one
                // of two other triples by the parity of infoLow + 123, so any of three argument
                // sets can reach decodeString.
                if (branchResultParity != 0) {
                    int raised = ((infoLow | 0x46) << 1) - (infoLow ^ 0x46);
                    // ~raised plus twice raised is raised - 1, so flowState gets infoLow + 69.
                    int lowered = ~raised + ((raised & ~0) << 1);
                    EnvironmentCheck.flowState = lowered % 128;
                    int loweredParity = lowered % 2;
                    byte[] table = EnvironmentCheck.encodedStrings;
                    // Base table[3], start 79 and length code table[1].
                    serviceName = decodeString((byte) table[3], (short) 79, (byte) table[1]);
                } else {
                    int raised = infoLow + 123;
                    EnvironmentCheck.flowState = raised % 128;
                    byte baseValue;
                    int startIndex;
                    byte lengthCode;
                    // An odd raised yields fallbackMarker 75, which is not 93, and selects
                    // table[5], 31 and table[114]; an even raised selects table[3], 108 and
                    // table[40].
                    if ((raised % 2 == 0 ? 93 : fallbackMarker) != 93) {
                        byte[] table = EnvironmentCheck.encodedStrings;
                        baseValue = (byte) table[5];
                        startIndex = 31;
                        lengthCode = table[114];
                    } else {
                        byte[] table = EnvironmentCheck.encodedStrings;
                        baseValue = (byte) table[3];
                        startIndex = 108;
                        lengthCode = table[40];
                    }
                    serviceName = decodeString(baseValue, (short) startIndex, (byte) lengthCode);
                }
                Object service;
                try {
                    // serviceName is the single String argument; getMethod with String.class finds
                    // a one-parameter method on the decoded class.
                    Object[] arguments = {serviceName};
                    byte[] table = EnvironmentCheck.encodedStrings;
                    byte classKey = (byte) table[3];
                    short classIndex = (short) table[101];
                    // Same class triple as before; the method name comes from start 123 with
                    // table[29] as its length code.
                    service = Class.forName(decodeString(classKey, classIndex, (byte) classIndex))
                            .getMethod(decodeString((short) 93, (short) 123, (byte) EnvironmentCheck.encodedStrings[29]),
                            String.class).invoke(context, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause == null) {
                        throw failure;
                    }
                    int current = EnvironmentCheck.flowState;
                    // current + 51 (0x33); an odd result rethrows cause and an even one leaves
                    // through the block below.
                    int next = (current & 0x33) + (current | 0x33);
                    flowShadow = next % 128;
                    if ((next % 2 == 0 ? 0 : one) != 0) {
                        throw cause;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                // The cast throws ClassCastException if the call returned something that is not an
                // ActivityManager; a null result skips the process scan and goes straight to the
                // data-directory test.
                ActivityManager manager = (ActivityManager) service;
                if (manager != null) {
                    int shadowNow = flowShadow;
                    int managerCommon = shadowNow & 0x61;
                    // shadowNow + 97 (0x61); its parity picks which of the two branches fetches
                    // the process list.
                    int managerNext = ((shadowNow | 0x61) & ~managerCommon) + (managerCommon << 1);
                    EnvironmentCheck.flowState = managerNext % 128;
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
                    int hasProcesses;
                    resolved: {
                        empty: {
                            // Both branches call getRunningAppProcesses; a null list breaks to
                            // empty, which sets hasProcesses to 0 and leads on to the
                            // data-directory test.
                            if ((managerNext % 2 != 0 ? 1 : 0) != 1) {
                                runningAppProcesses = manager.getRunningAppProcesses();
                                if (runningAppProcesses == null) {
                                    break empty;
                                }
                            } else {
                                runningAppProcesses = manager.getRunningAppProcesses();
                                try {
                                    int unreachable = 71 / 0;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                                if (runningAppProcesses == null) {
                                    break empty;
                                }
                            }
                            int current = EnvironmentCheck.flowState;
                            // raised is current + 90 and lowered one less, but flowShadow is
                            // overwritten shortly after with current + 1.
                            int raised = current + 91 - 1;
                            int lowered = ((raised | 0xffffffff) << 1) - ~raised;
                            flowShadow = lowered % 128;
                            int loweredParity = lowered % 2;
                            int bumped = (current ^ 1) + ((current & 1) << 1);
                            flowShadow = bumped % 128;
                            int bumpedParity = bumped % 2;
                            hasProcesses = 1;
                            break resolved;
                        }
                        int current = EnvironmentCheck.flowState;
                        int next = (current & 0x65) + (current | 0x65);
                        flowShadow = next % 128;
                        int nextParity = next % 2;
                        hasProcesses = 0;
                    }
                    if (hasProcesses == 1) {
                        // Walks the running processes in list order; a return from inside ends the
                        // whole check, and an exhausted iterator falls through to the dataDir
                        // test.
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                        int current = EnvironmentCheck.flowState;
                        int next = (current & 0x4f) + (current | 0x4f);
                        flowShadow = next % 128;
                        int nextParity = next % 2;
                        while (true) {
                            int hasNext;
                            if (iterator.hasNext()) {
                                int shadowValue = flowShadow;
                                int raised = ((shadowValue | 0x2a) << 1) - (shadowValue ^ 0x2a);
                                int lowered = ~raised + ((raised & ~0) << 1);
                                EnvironmentCheck.flowState = lowered % 128;
                                int loweredParity = lowered % 2;
                                int common = shadowValue & 0x61;
                                // common plus (shadowValue|0x61) is shadowValue + 97, which
                                // replaces the flowState written just before.
                                int shifted = common - ~-(-(shadowValue ^ 0x61 | common)) - 1;
                                EnvironmentCheck.flowState = shifted % 128;
                                int shiftedParity = shifted % 2;
                                hasNext = 1;
                            } else {
                                int raised = EnvironmentCheck.flowState + 117 - 1;
                                int lowered = (raised & ~0) + (raised | 0xffffffff);
                                flowShadow = lowered % 128;
                                int loweredParity = lowered % 2;
                                hasNext = 0;
                            }
                            // Leaving the loop here skips past the whole process block to the
                            // dataDir test.
                            if (hasNext == 0) {
                                break;
                            }
                            int branchValue = branchShadow;
                            int branchCommonBits = branchValue & 0x1d;
                            int branchRest = (branchValue | 0x1d) & ~branchCommonBits;
                            int branchAll = branchRest & branchCommonBits | branchRest ^ branchCommonBits;
                            int branchOverlap = branchCommonBits & branchAll;
                            int branchOther = branchAll ^ branchCommonBits | branchOverlap;
                            // branchAll is branchValue|0x1d and branchOther equals it, so
                            // branchTotal is twice the OR minus the XOR, branchValue + 29. Its
                            // parity picks which substring test the next process faces.
                            int branchTotal = ((branchOverlap | branchOther) << 1) - (branchOther ^ branchOverlap);
                            branchState = branchTotal % 128;
                            ActivityManager.RunningAppProcessInfo processInfo;
                            // Each branch calls iterator.next exactly once, so one process is
                            // consumed whichever branch runs.
                            if (branchTotal % 2 == 0) {
                                int shadowValue = flowShadow;
                                int moved = (shadowValue & 0x4f) - ~-(-(shadowValue | 0x4f)) - 1;
                                EnvironmentCheck.flowState = moved % 128;
                                int movedParity = moved % 2;
                                processInfo = iterator.next();
                                String processName = processInfo.processName;
                                byte[] table = EnvironmentCheck.encodedStrings;
                                byte raw = table[90];
                                int rawBits = raw & ~0;
                                int rawInverse = ~raw;
                                int rawAll = rawInverse & rawBits | rawInverse ^ rawBits;
                                int rawDiff = rawBits - ((rawAll | 0xffffffff) & ~(rawAll & ~0));
                                // rawAll is -1, so rawDiff is raw itself and key is raw +
                                // (raw|-1), which is table[90] - 1.
                                byte key = (byte) ((rawDiff & ~0) + (rawDiff | 0xffffffff));
                                int keyMask = key & 0x7e;
                                int keyMaskBits = keyMask & ~0;
                                // The start expression reduces to key ^ 0x7e and the length code
                                // is table[23]; a process whose name lacks the decoded text is
                                // skipped without the package test.
                                if (!processName.contains(decodeString(key,
                                        (short) ((keyMask | key ^ 0x7e) & ((keyMaskBits | ~keyMask) & (~(keyMaskBits & ~0) & (keyMaskBits | 0xffffffff)))),
                                        (byte) table[23]))) {
                                    continue;
                                }
                            } else {
                                int shadowValue = flowShadow;
                                int moved = (shadowValue & 0x19) + (shadowValue | 0x19);
                                EnvironmentCheck.flowState = moved % 128;
                                int movedParity = moved % 2;
                                processInfo = iterator.next();
                                String processName = processInfo.processName;
                                byte[] table = EnvironmentCheck.encodedStrings;
                                byte raw = table[90];
                                int rawZero = raw & 0;
                                int rawInverse = (raw & 0 | ~raw & ~0) & ~0;
                                int rawAll = rawZero & rawInverse | rawZero ^ rawInverse;
                                int rawDouble = -(-((raw & ~0) << 1));
                                int rawOverlap = rawAll & rawDouble;
                                int rawOther = rawDouble ^ rawAll | rawOverlap;
                                // rawAll is ~raw and rawDouble is raw<<1; adding overlap and other
                                // gives ~raw + 2*raw, so key is again table[90] - 1, the same key
                                // as in the other branch.
                                byte key = (byte) ((rawOverlap ^ rawOther) + ((rawOther & rawOverlap) << 1));
                                int keyLow = key & ~0x4b;
                                int keyHigh = ~(key & ~0) & (key | 0xffffffff) & 0x4b;
                                int keyXor = keyLow & keyHigh | keyLow ^ keyHigh;
                                int keyMask = key & 0x4b;
                                int keyToggle = ~keyMask & keyXor | ~keyXor & keyMask;
                                int keyOverlap = keyXor & keyMask;
                                int skip;
                                // keyOverlap is 0 and keyToggle is key|0x4b, so the start is
                                // key|0x4b with length code table[17]; the start differs from the
                                // other branch, so the two branches can look for different text.
                                if (processName.contains(decodeString(key, (short) (keyOverlap & keyToggle | keyToggle ^ keyOverlap),
                                        (byte) table[17]))) {
                                    int raised = flowShadow + 10 - 1;
                                    EnvironmentCheck.flowState = raised % 128;
                                    int raisedParity = raised % 2;
                                    skip = 0;
                                } else {
                                    int shadowNext = flowShadow;
                                    int common = shadowNext & 0x35;
                                    int rest = (shadowNext | 0x35) & ~common;
                                    int doubled = common << 1;
                                    int total = (rest ^ doubled) + ((rest & doubled) << 1);
                                    EnvironmentCheck.flowState = total % 128;
                                    int totalParity = total % 2;
                                    skip = 1;
                                }
                                // skip is 1 when the name lacks the text, sending the loop to the
                                // next process without the package test.
                                if (skip == 1) {
                                    continue;
                                }
                            }
                            // A selected process whose name does not begin with packageName ends
                            // the scan with a result code; one that does begin with it is passed
                            // over and the loop continues.
                            if (!processInfo.processName.startsWith(packageName)) {
                                int raised = EnvironmentCheck.flowState + 113 - 1;
                                // ~raised + 2*raised is raised - 1, so lowered is flowState + 111
                                // before the mod.
                                int lowered = ~raised + ((raised & ~0) << 1);
                                int loweredLow = lowered % 128;
                                flowShadow = loweredLow;
                                int plainSum;
                                int mixedSum;
                                if ((lowered % 2 == 0 ? 1 : 0) != 0) {
                                    // Java masks an int shift distance to its low five bits, so
                                    // >>> 98 shifts by 2, and >>> 0 leaves the value unchanged.
                                    int shiftedBranch = branchShadow >>> 98 >>> 0;
                                    branchState = shiftedBranch / 24619;
                                    if (Arith.subtractAll((shiftedBranch | 5) << 1, shiftedBranch ^ 5, 0, 1) != 0) {
                                        // loweredLow + 103 (0x67), while the alternative adds 119
                                        // (0x77); either way only flowState changes.
                                        mixedSum = (loweredLow & ~0x67 | ~loweredLow & 0x67) + ((loweredLow & 0x67) << 1);
                                        EnvironmentCheck.flowState = mixedSum % 128;
                                        int mixedParity = mixedSum % 2;
                                    } else {
                                        plainSum = (loweredLow & 0x77) + (loweredLow | 0x77);
                                        EnvironmentCheck.flowState = plainSum % 128;
                                        int plainParity = plainSum % 2;
                                    }
                                } else {
                                    int branchCurrent = branchShadow;
                                    int currentCommon = branchCurrent & 0x1a;
                                    int currentSum = ((branchCurrent ^ 0x1a | currentCommon) << 1)
                                            - ((branchCurrent | 0x1a) & ~currentCommon);
                                    // ((~x|x)<<1) is -2 and the subtrahend is ~x, so currentNext
                                    // is currentSum - 1, which is branchCurrent + 25.
                                    int currentNext = ((~currentSum | currentSum & ~0) << 1) - (~currentSum & ~0 | currentSum & 0);
                                    branchState = currentNext % 128;
                                    if (currentNext % 2 != 0) {
                                        mixedSum = (loweredLow & ~0x67 | ~loweredLow & 0x67) + ((loweredLow & 0x67) << 1);
                                        EnvironmentCheck.flowState = mixedSum % 128;
                                        int mixedParity = mixedSum % 2;
                                    } else {
                                        plainSum = (loweredLow & 0x77) + (loweredLow | 0x77);
                                        EnvironmentCheck.flowState = plainSum % 128;
                                        int plainParity = plainSum % 2;
                                    }
                                }
                                int branchRaised = branchState + 17 - 1;
                                int branchBits = branchRaised & ~0;
                                int branchDoubled = (~branchRaised | branchBits) << 1;
                                int branchNegated = -((branchRaised | 0xffffffff) & ~branchBits);
                                // branchDoubled is -2 and branchNegated is branchRaised + 1, so
                                // branchCombined is branchRaised - 1, which is branchState + 15;
                                // its parity picks how resultMarker is set.
                                int branchCombined = (branchDoubled & branchNegated) + (branchNegated | branchDoubled);
                                branchShadow = branchCombined % 128;
                                int resultMarker;
                                if (branchCombined % 2 != 0) {
                                    int bumpedState = (loweredLow & 0x29) + (loweredLow | 0x29);
                                    EnvironmentCheck.flowState = bumpedState % 128;
                                    // bumpedState is loweredLow + 41: odd gives 58 and a return of
                                    // 957534971, even gives 90 and a return of 957534905. For
                                    // example loweredLow 10 gives 51, which is odd, so the result
                                    // is 957534971.
                                    resultMarker = (bumpedState % 2 == 0 ? 0 : one) != 0 ? 58 : 90;
                                } else {
                                    int stateValue = EnvironmentCheck.flowState;
                                    int stateCommon = stateValue & 0x27;
                                    int stateMerged = stateValue ^ 0x27 | stateCommon;
                                    int stateTotal = (stateCommon ^ stateMerged) + ((stateMerged & stateCommon) << 1);
                                    int stateLow = stateTotal % 128;
                                    flowShadow = stateLow;
                                    // This branch yields 6 or 95, never 90, so it always leads to
                                    // 957534971.
                                    resultMarker = (stateTotal % 2 != 0 ? 1 : zero) != 1 ? 6 : 95;
                                    int lowCommon = stateLow & 0x4b;
                                    int lowMerged = -(-(stateLow ^ 0x4b | lowCommon));
                                    int lowTotal = ((lowCommon | lowMerged) << 1) - (lowMerged ^ lowCommon);
                                    EnvironmentCheck.flowState = lowTotal % 128;
                                    int lowParity = lowTotal % 2;
                                }
                                if (resultMarker != 90) {
                                    return 957534971;
                                }
                                return 957534905;
                            }
                        }
                    }
                }
                // Reached when no selected process produced a code, when the list was null or when
                // the service was null. indexOf gives -1 if packageName is absent and 0 if dataDir
                // starts with it; only a positive index goes on.
                int packageIndex = appInfo.dataDir.indexOf(packageName);
                int dirMarker;
                if (packageIndex > 0) {
                    int shadowValue = flowShadow;
                    int common = shadowValue & 0x43;
                    int merged = shadowValue ^ 0x43 | common;
                    int total = (common ^ merged) + ((merged & common) << 1);
                    EnvironmentCheck.flowState = total % 128;
                    // total is shadowValue + 67: odd gives 125 and even gives 91, both different
                    // from 54, so a positive index always enters the segment check.
                    dirMarker = (total % 2 != 0 ? 54 : 24) != 24 ? 125 : 91;
                } else {
                    int stateValue = EnvironmentCheck.flowState;
                    int toggled = stateValue & ~0x41 | ~stateValue & 0x41;
                    int doubled = (stateValue & 0x41) << 1;
                    int total = (toggled ^ doubled) + ((doubled & toggled) << 1);
                    flowShadow = total % 128;
                    int totalParity = total % 2;
                    // 54 sends control straight to the final return of 957534961.
                    dirMarker = 54;
                }
                if (dirMarker != 54) {
                    int branchValue = branchState;
                    int branchMaskBits = branchValue & 0x4b;
                    int branchTotal = ((branchValue | 0x4b) & ~branchMaskBits) - ~(branchMaskBits << 1) - 1;
                    branchShadow = branchTotal % 128;
                    if (branchTotal % 2 == 0) {
                        int stateValue = EnvironmentCheck.flowState;
                        int total = (stateValue & 0x71) + (stateValue | 0x71);
                        flowShadow = total % 128;
                        int totalParity = total % 2;
                    }
                    // Takes the part of dataDir in front of packageName and splits it with a
                    // decoded separator; String.split treats that separator as a regular
                    // expression and drops trailing empty strings.
                    String[] segments = appInfo.dataDir.substring(0, packageIndex)
                            .split(decodeString((short) 37, (short) 123, (byte) EnvironmentCheck.encodedStrings[17]));
                    int segmentCount = segments.length;
                    int stateValue = EnvironmentCheck.flowState;
                    // stateValue + 105 (0x69), written as the XOR plus the shifted AND.
                    int stateStep = (stateValue ^ 0x69) + ((stateValue & 0x69) << 1);
                    int stepLow = stateStep % 128;
                    flowShadow = stepLow;
                    int stepParity = stateStep % 2;
                    int branchCurrent = branchState;
                    int branchShared = branchCurrent & 0x3f;
                    int branchUnion = -(-((branchCurrent | 0x3f) & ~branchShared | branchShared));
                    // The second argument is ~(branchCurrent|0x3f); the helper's result mod 128
                    // becomes branchShadow, and its parity only gates one counter update.
                    int branchDifference = Arith.subtractAll(branchShared, (branchUnion | 0xffffffff) & ~(branchUnion & ~0), 0, 1);
                    branchShadow = branchDifference % 128;
                    if (branchDifference % 2 != 0) {
                        int lowCommon = stepLow & 0xb;
                        int lowMerged = stepLow ^ 0xb | lowCommon;
                        int lowTotal = ((lowCommon | lowMerged) << 1) - (lowCommon ^ lowMerged);
                        EnvironmentCheck.flowState = lowTotal % 128;
                        int lowParity = lowTotal % 2;
                    }
                    int lowShared = stepLow & 0x75;
                    int lowRest = (stepLow | 0x75) & ~lowShared;
                    int lowDoubled = lowShared << 1;
                    // The AND plus the OR gives stepLow + 117, the flowState value the segment
                    // loop starts from.
                    int lowSum = (lowRest & lowDoubled) + (lowRest | lowDoubled);
                    EnvironmentCheck.flowState = lowSum % 128;
                    int lowSumParity = lowSum % 2;
                    int segmentIndex = 0;
                    while (true) {
                        int inRange;
                        // Runs over the segments in order; the first segment that produces a match
                        // returns 957534949.
                        if (segmentIndex < segmentCount) {
                            int stateNow = EnvironmentCheck.flowState;
                            int raised = ((stateNow | 0x3c) << 1) - (stateNow ^ 0x3c);
                            int lowered = ~raised + ((raised & ~0) << 1);
                            flowShadow = lowered % 128;
                            int loweredParity = lowered % 2;
                            int toggled = stateNow ^ 7;
                            int doubled = -(-((stateNow & 7) << 1));
                            int total = (toggled ^ doubled) + ((doubled & toggled) << 1);
                            flowShadow = total % 128;
                            int totalParity = total % 2;
                            inRange = 1;
                        } else {
                            int stateNow = EnvironmentCheck.flowState;
                            int common = stateNow & 0x39;
                            int merged = -(-(stateNow ^ 0x39 | common));
                            int total = (common & merged) + (merged | common);
                            flowShadow = total % 128;
                            // Both parities set inRange to 0, so running out of segments always
                            // returns 957534961.
                            if ((total % 2 == 0 ? 72 : 98) != 72) {
                                inRange = 0;
                            } else {
                                inRange = 0;
                            }
                        }
                        if (inRange != 1) {
                            return 957534961;
                        }
                        String segment = segments[segmentIndex];
                        byte[] table = EnvironmentCheck.encodedStrings;
                        byte raw = table[11];
                        int singlePart;
                        // Splits the segment with another decoded pattern: key is table[11] - 1,
                        // start table[56] and length code table[77]. Only a segment that splits
                        // into two or more parts goes to containsMatchingEntry, and it is passed
                        // whole, not one of its parts.
                        if (segment.split(decodeString((byte) ((raw & ~0) + (raw | 0xffffffff)), (short) table[56],
                                (byte) table[77])).length > 1) {
                            int shadowValue = flowShadow;
                            int common = shadowValue & 0x6f;
                            // common plus (shadowValue|0x6f) is shadowValue + 111; the next step
                            // overwrites flowState with shadowValue + 77.
                            int total = common + (shadowValue ^ 0x6f | common);
                            EnvironmentCheck.flowState = total % 128;
                            int totalParity = total % 2;
                            int raised = ((shadowValue | 0x4d) << 1) - (shadowValue ^ 0x4d);
                            EnvironmentCheck.flowState = raised % 128;
                            int raisedParity = raised % 2;
                            singlePart = 0;
                        } else {
                            int stateNow = EnvironmentCheck.flowState;
                            int total = (stateNow & 0x76) + (stateNow | 0x76);
                            int lowered = ((total | 0xffffffff) << 1) - ~total;
                            flowShadow = lowered % 128;
                            int loweredParity = lowered % 2;
                            int common = stateNow & 0x6f;
                            // Twice the OR minus (the XOR - 1) minus 1 leaves the sum, stateNow +
                            // 111; the step after adds 97 more.
                            int merged = ((stateNow ^ 0x6f | common) << 1) - ~-((stateNow | 0x6f) & ~common) - 1;
                            int mergedLow = merged % 128;
                            flowShadow = mergedLow;
                            int mergedParity = merged % 2;
                            int finalValue = ((mergedLow | 0x62) << 1) - (mergedLow ^ 0x62) - 1;
                            EnvironmentCheck.flowState = finalValue % 128;
                            int finalParity = finalValue % 2;
                            singlePart = 1;
                        }
                        if (singlePart != 1) {
                            int listed;
                            // containsMatchingEntry reads and scans its text source on every call,
                            // so a dataDir with several multi-part segments causes several reads.
                            if (containsMatchingEntry(segment)) {
                                int stateNow = EnvironmentCheck.flowState;
                                int total = ((stateNow ^ 0x6d | stateNow & 0x6d) << 1)
                                        - ~-(~stateNow & 0x6d | stateNow & ~0x6d) - 1;
                                flowShadow = total % 128;
                                // When containsMatchingEntry returns true, listed becomes 1
                                // whatever the parity of total.
                                if ((total % 2 == 0 ? 59 : 21) != 59) {
                                    listed = 1;
                                } else {
                                    listed = 1;
                                }
                            } else {
                                // flowState + 3; listed stays 0 and the loop moves on to the next
                                // segment.
                                int total = EnvironmentCheck.flowState + 3;
                                flowShadow = total % 128;
                                int totalParity = total % 2;
                                listed = 0;
                            }
                            if (listed != 0) {
                                int branchLatest = branchState;
                                int negated = -((branchLatest | 0xffffffff) & ~(branchLatest & ~0) & 0x4b | branchLatest & ~0x4b);
                                // negated is -(branchLatest ^ 0x4b), so combined is twice the OR
                                // minus the XOR, which is branchLatest + 75.
                                int combined = ((branchLatest & ~0x4b | ~branchLatest & 0x4b | branchLatest & 0x4b) << 1) - (~negated & ~0 | negated & 0) - 1;
                                branchShadow = combined % 128;
                                if (combined % 2 == 0) {
                                    int shadowValue = flowShadow;
                                    int common = shadowValue & 0x1d;
                                    int doubled = (shadowValue ^ 0x1d | common) << 1;
                                    int negatedRest = -((shadowValue | 0x1d) & ~common);
                                    int total = ((doubled | negatedRest) << 1) - (negatedRest ^ doubled);
                                    EnvironmentCheck.flowState = total % 128;
                                    int totalParity = total % 2;
                                }
                                // 957534949 marks a segment that containsMatchingEntry confirmed;
                                // it is returned whatever the counters hold.
                                return 957534949;
                            }
                        }
                        // The two arguments differ by segmentIndex + 11, because (x|11)<<1 minus
                        // x^11 equals x + 11.
                        int advancedIndex = Arith.subtractAll((segmentIndex | 0xb) << 1, segmentIndex ^ 0xb, 0, 1);
                        int indexBits = advancedIndex & ~0;
                        // ((~a|a)<<1) is -2 and the subtrahend is ~a, so decremented is
                        // advancedIndex - 1.
                        int decremented = ((~advancedIndex | indexBits) << 1) - ((advancedIndex | 0xffffffff) & ~indexBits);
                        int xorPart = decremented ^ 0xfffffff9;
                        int andPart = (decremented & ~6) << 1;
                        int reduced = ((xorPart | andPart) << 1) - (xorPart ^ andPart);
                        // reduced is decremented + ~6, that is decremented - 7, and this step
                        // takes away 1 more, so segmentIndex ends 9 below the helper's result.
                        segmentIndex = (reduced & ~0) + (reduced | 0xffffffff);
                    }
                }
                // Also reached when packageIndex is 0 or -1.
                return 957534961;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so the throw keyword here only tells the compiler that
            // this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Reads a text source line by line and looks for an entry whose second field equals the given name.
    private static boolean containsMatchingEntry(String candidate) {
        // Holds the class monitor for the whole search, so two calls of this method cannot
        // interleave their reads and counter updates.
        synchronized (EnvironmentCheck.class) {
            int state = EnvironmentCheck.flowState;
            // state + 45 (0x2d) becomes flowShadow.
            int raised = (state ^ 0x2d) + ((state & 0x2d) << 1);
            int raisedLow = raised % 128;
            flowShadow = raisedLow;
            int raisedParity = raised % 2;
            int branch = branchShadow;
            // branchShadow + 13; an even result moves flowState on by 49 (0x31).
            int branchNext = (branch & 0xd) + (branch | 0xd);
            branchState = branchNext % 128;
            if (branchNext % 2 == 0) {
                int common = raisedLow & 0x31;
                int merged = raisedLow ^ 0x31 | common;
                int total = ((common | merged) << 1) - (merged ^ common);
                EnvironmentCheck.flowState = total % 128;
                int totalParity = total % 2;
            }
            // Index of the line under test; it rises by exactly one per pass through the loop.
            int lineIndex = 0;
            done: {
                Throwable failure;
                readFailed: {
                    String[] lines;
                    int lineCount;
                    IOException readError;
                    int finished;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Reads the whole source as one String through FileContents.read, with a
                        // decoded name and the extra arguments false and null; an IOException
                        // leaves through readFailed.
                        String contents = FileContents.read(decodeString((short) 102, (short) 138,
                                (byte) EnvironmentCheck.encodedStrings[29]), false, null);
                        byte[] table = EnvironmentCheck.encodedStrings;
                        byte key = (byte) table[17];
                        // The start expression reduces to key|0x8a with key = table[17], and
                        // table[17] is also the length code; the resulting pieces are the lines
                        // the loop walks.
                        lines = contents.split(decodeString(key, (short) (0x8a & ~key | key & ~0x8a | key & 0x8a), (byte) table[17]));
                        lineCount = lines.length;
                        finished = 0;
                    } catch (IOException caught) {
                        readError = caught;
                        break readFailed;
                    }
                    while (true) {
                        // While lines remain finished is 0; once they run out finished becomes 1
                        // and the search ends with false.
                        if (lineIndex < lineCount) {
                            int stateNow = EnvironmentCheck.flowState;
                            int total = ((stateNow | 0x31) << 1) - (0x31 ^ stateNow);
                            flowShadow = total % 128;
                            if ((total % 2 == 0 ? 0 : 1) != 1) {
                                // finished stays 0 while lines remain, whatever the parity of
                                // total.
                                finished = 0;
                            }
                        } else {
                            int shadowValue = flowShadow;
                            int raisedShadow = (shadowValue & 0x27) - ~(shadowValue | 0x27) - 1;
                            EnvironmentCheck.flowState = raisedShadow % 128;
                            int raisedShadowParity = raisedShadow % 2;
                            int bumped = (shadowValue & 0xb) + (shadowValue | 0xb);
                            EnvironmentCheck.flowState = bumped % 128;
                            int bumpedParity = bumped % 2;
                            finished = 1;
                        }
                        if (finished != 1) {
                            int branchValue = branchShadow;
                            int branchLow = branchValue & ~0x73;
                            int branchHigh = (branchValue & 0 | ~branchValue & ~0) & 0x73;
                            int branchXor = branchLow & branchHigh | branchLow ^ branchHigh;
                            int branchCarry = -(-((branchValue & 0x73) << 1));
                            // branchXor plus branchCarry, that is branchValue + 115 (0x73); its
                            // parity decides which of two prefix tests the line faces first.
                            int branchTotal = ((branchXor ^ branchCarry | branchXor & branchCarry) << 1) - ~-(branchCarry & ~branchXor | ~branchCarry & branchXor) - 1;
                            branchState = branchTotal % 128;
                            nextLine: {
                                String line;
                                if (branchTotal % 2 == 0) {
                                    int stateNow = EnvironmentCheck.flowState;
                                    int common = stateNow & 7;
                                    int doubled = (stateNow ^ 7 | common) << 1;
                                    int negated = -((stateNow | 7) & ~common);
                                    // doubled plus negated is twice the OR minus the XOR, so
                                    // flowShadow becomes stateNow + 7.
                                    int total = (doubled ^ negated) + ((negated & doubled) << 1);
                                    flowShadow = total % 128;
                                    int totalParity = total % 2;
                                    boolean hasPrefix;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        line = lines[lineIndex];
                                        byte[] table = EnvironmentCheck.encodedStrings;
                                        // First prefix test of this branch: base 1, start
                                        // table[41], and the negation of table[29] as length code.
                                        hasPrefix = line.startsWith(decodeString((short) 1, (short) table[41],
                                                (byte) -table[29]));
                                    } catch (IOException caught) {
                                        readError = caught;
                                        break;
                                    }
                                    int outcome;
                                    // Here the line reaches the later tests when outcome is 1:
                                    // without the prefix that happens when shadowValue is odd,
                                    // since combined is then shadowValue + 15 and even; with it,
                                    // when raisedStateLow + 123 is odd.
                                    if (!hasPrefix) {
                                        int shadowValue = flowShadow;
                                        int shadowCommon = shadowValue & 0x79;
                                        int shadowMerged = -(-(shadowValue ^ 0x79 | shadowCommon));
                                        int shadowTotal = (shadowCommon ^ shadowMerged) + ((shadowCommon & shadowMerged) << 1);
                                        EnvironmentCheck.flowState = shadowTotal % 128;
                                        int shadowParity = shadowTotal % 2;
                                        int toggled = shadowValue ^ 0xf;
                                        int carried = -(-((shadowValue & 0xf) << 1));
                                        int combined = ((toggled | carried) << 1) - (carried ^ toggled);
                                        EnvironmentCheck.flowState = combined % 128;
                                        if ((combined % 2 != 0 ? 46 : 48) == 46) {
                                            outcome = 0;
                                        } else {
                                            outcome = 1;
                                        }
                                    } else {
                                        int stateValue = EnvironmentCheck.flowState;
                                        int raisedState = (stateValue & 0x2d) + (stateValue | 0x2d);
                                        int raisedStateLow = raisedState % 128;
                                        flowShadow = raisedStateLow;
                                        int raisedStateParity = raisedState % 2;
                                        int toggled = raisedStateLow & ~0x7b | ~raisedStateLow & 0x7b;
                                        int carried = -(-((raisedStateLow & 0x7b) << 1));
                                        int combined = (toggled & carried) + (carried | toggled);
                                        EnvironmentCheck.flowState = combined % 128;
                                        if ((combined % 2 != 0 ? 1 : 0) == 0) {
                                            outcome = 0;
                                        } else {
                                            outcome = 1;
                                        }
                                    }
                                    if (outcome != 1) {
                                        break nextLine;
                                    }
                                } else {
                                    int stateNow = EnvironmentCheck.flowState;
                                    int common = stateNow & 0x5b;
                                    int merged = -(-(stateNow ^ 0x5b | common));
                                    int total = ((common | merged) << 1) - (merged ^ common);
                                    flowShadow = total % 128;
                                    int totalParity = total % 2;
                                    boolean hasPrefix;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        line = lines[lineIndex];
                                        byte[] table = EnvironmentCheck.encodedStrings;
                                        // Prefix test of the other branch: base 102, start
                                        // table[6], and the negation of table[44] as length code.
                                        hasPrefix = line.startsWith(decodeString((short) 102, (short) table[6],
                                                (byte) -table[44]));
                                    } catch (IOException caught) {
                                        readError = caught;
                                        break;
                                    }
                                    int outcome;
                                    // A line without this prefix goes on to the next test; a line
                                    // with it goes on only when combined, stateValue + 93, is
                                    // even, and is skipped otherwise.
                                    if (!hasPrefix) {
                                        int shadowValue = flowShadow;
                                        int shadowTotal = (shadowValue & 0x4b) + (shadowValue | 0x4b);
                                        EnvironmentCheck.flowState = shadowTotal % 128;
                                        int shadowParity = shadowTotal % 2;
                                        outcome = 0;
                                    } else {
                                        int stateValue = EnvironmentCheck.flowState;
                                        int doubled = (stateValue | 0x5d) << 1;
                                        int negated = -(~stateValue & 0x5d | stateValue & ~0x5d);
                                        int combined = (doubled & negated) + (negated | doubled);
                                        int combinedLow = combined % 128;
                                        flowShadow = combinedLow;
                                        outcome = (combined % 2 == 0 ? 5 : 1) != 5 ? 1 : 0;
                                        // Adds 102 and then subtracts 1, so flowState ends at
                                        // combinedLow + 101.
                                        combinedLow += 102;
                                        int adjusted = combinedLow - 1;
                                        EnvironmentCheck.flowState = adjusted % 128;
                                        int adjustedParity = adjusted % 2;
                                    }
                                    if (outcome != 0) {
                                        break nextLine;
                                    }
                                }
                                boolean hasSecondPrefix;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // Lines that begin with this decoded text, start 97 and length
                                    // code table[35], are passed over; only lines lacking it reach
                                    // the third test.
                                    hasSecondPrefix = line.startsWith(decodeString((short) 102, (short) 97,
                                            (byte) EnvironmentCheck.encodedStrings[35]));
                                } catch (IOException caught) {
                                    readError = caught;
                                    break;
                                }
                                int notPrefixed;
                                if (!hasSecondPrefix) {
                                    int shadowValue = flowShadow;
                                    int raisedShadow = ((shadowValue | 7) << 1) - (shadowValue ^ 7);
                                    int raisedLowValue = raisedShadow % 128;
                                    EnvironmentCheck.flowState = raisedLowValue;
                                    int raisedShadowParity = raisedShadow % 2;
                                    int bumped = (raisedLowValue & 5) + (raisedLowValue | 5);
                                    flowShadow = bumped % 128;
                                    int bumpedParity = bumped % 2;
                                    notPrefixed = 1;
                                } else {
                                    int stateNow = EnvironmentCheck.flowState;
                                    int toggledSum = (stateNow & ~0x4b | ~stateNow & 0x4b)
                                            - ~-(-((stateNow & 0x4b) << 1)) - 1;
                                    flowShadow = toggledSum % 128;
                                    int toggledParity = toggledSum % 2;
                                    int bumped = stateNow + 4 - 1;
                                    flowShadow = bumped % 128;
                                    int bumpedParity = bumped % 2;
                                    notPrefixed = 0;
                                }
                                if (notPrefixed == 1) {
                                    int raisedBranch = branchShadow + 57;
                                    int loweredBranch = ~raisedBranch + ((raisedBranch & ~0) << 1);
                                    int loweredBits = loweredBranch & ~0;
                                    int loweredAll = loweredBranch | 0xffffffff;
                                    // loweredBranch is branchShadow + 56 and this step subtracts 1
                                    // again, giving branchShadow + 55.
                                    int branchResult = ((loweredBits | loweredAll) << 1) - (loweredBits ^ loweredAll);
                                    branchState = branchResult % 128;
                                    int branchResultParity = branchResult % 2;
                                    boolean hasThirdPrefix;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        byte[] table = EnvironmentCheck.encodedStrings;
                                        byte raw = table[75];
                                        int rawLow = raw & 1;
                                        int rawLowInverse = ~rawLow;
                                        int rawRest = (raw | 1) & rawLowInverse | rawLow;
                                        int rawDoubled = (rawLow ^ rawRest | rawLow & rawRest) << 1;
                                        int rawNegated = -(rawRest & rawLowInverse | rawLow & ~rawRest);
                                        // rawRest is raw|1 and rawNegated is -(raw ^ 1), so the
                                        // start is table[75] + 1; the length code is table[40].
                                        hasThirdPrefix = line.startsWith(decodeString((short) 102,
                                                (short) ((rawDoubled & rawNegated) + (rawNegated | rawDoubled)), (byte) table[40]));
                                    } catch (IOException caught) {
                                        readError = caught;
                                        break;
                                    }
                                    // Only lines with this third prefix are split into fields; any
                                    // other line moves on to the next one.
                                    if (hasThirdPrefix) {
                                        int prefixState = EnvironmentCheck.flowState;
                                        int prefixToggled = prefixState ^ 0x73;
                                        int prefixCarried = -(-((prefixState & 0x73) << 1));
                                        int prefixTotal = (prefixToggled ^ prefixCarried) + ((prefixCarried & prefixToggled) << 1);
                                        flowShadow = prefixTotal % 128;
                                        int prefixParity = prefixTotal % 2;
                                        String[] fields;
                                        int fieldCount;
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            byte[] table = EnvironmentCheck.encodedStrings;
                                            byte raw = table[90];
                                            int rawBits = raw & ~0;
                                            int rawInverse = ~rawBits;
                                            int rawMasked = (raw | 0xffffffff) & rawInverse;
                                            int rawDoubled = (rawMasked & rawBits | rawMasked ^ rawBits) << 1;
                                            int rawNegated = -((~raw | rawBits) & rawInverse);
                                            int rawXor = rawDoubled ^ rawNegated;
                                            int rawCarry = (rawNegated & rawDoubled) << 1;
                                            // rawDoubled is -2 and rawNegated is raw + 1, so key
                                            // is table[90] - 1, the same key the process-name
                                            // tests use.
                                            byte key = (byte) (((rawXor | rawCarry) << 1) - (rawCarry ^ rawXor));
                                            int keyMask = key & 0x4b;
                                            int keyRest = ~(keyMask & ~0) & (keyMask | 0xffffffff) & (key ^ 0x4b | keyMask);
                                            // keyRest is key ^ 0x4b, so the start is key|0x4b with
                                            // length code table[17], the same triple as the second
                                            // process-name test in checkEnvironment.
                                            fields = line.split(decodeString(key, (short) (keyMask & keyRest | keyRest ^ keyMask),
                                                    (byte) table[17]));
                                            fieldCount = fields.length;
                                        } catch (IOException caught) {
                                            readError = caught;
                                            break;
                                        }
                                        int singleField;
                                        // A line with a single field has no second field to
                                        // compare, so it is skipped; otherwise fields[1] is
                                        // compared.
                                        if (fieldCount > 1) {
                                            int stateValue = EnvironmentCheck.flowState;
                                            int doubled = (stateValue ^ 5 | stateValue & 5) << 1;
                                            int negated = -(~stateValue & 5 | stateValue & ~5);
                                            int combined = ((doubled | negated) << 1) - (negated ^ doubled);
                                            flowShadow = combined % 128;
                                            int combinedParity = combined % 2;
                                            singleField = 0;
                                        } else {
                                            int shadowValue = flowShadow;
                                            int common = shadowValue & 9;
                                            int combined = ((shadowValue ^ 9 | common) << 1) - ~-(~common & (shadowValue | 9)) - 1;
                                            EnvironmentCheck.flowState = combined % 128;
                                            int combinedParity = combined % 2;
                                            int otherCommon = shadowValue & 0x17;
                                            int otherTotal = otherCommon - ~(shadowValue ^ 0x17 | otherCommon) - 1;
                                            EnvironmentCheck.flowState = otherTotal % 128;
                                            int otherParity = otherTotal % 2;
                                            singleField = 1;
                                        }
                                        if (singleField != 1) {
                                            boolean sameName;
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                // Case-insensitive comparison of the second field
                                                // with the candidate segment; a match returns true
                                                // after further counter updates.
                                                sameName = fields[1].equalsIgnoreCase(candidate);
                                            } catch (IOException caught) {
                                                readError = caught;
                                                break;
                                            }
                                            if (sameName) {
                                                int shadowValue = flowShadow;
                                                int doubled = (shadowValue ^ 0x33 | shadowValue & 0x33) << 1;
                                                int negated = -(shadowValue & ~0x33 | ~shadowValue & 0x33);
                                                int combined = (doubled ^ negated) + ((doubled & negated) << 1);
                                                int combinedLow = combined % 128;
                                                EnvironmentCheck.flowState = combinedLow;
                                                settled: {
                                                    fallback: {
                                                        if ((combined % 2 != 0 ? 0 : 1) != 0) {
                                                            int branchCurrent = branchShadow;
                                                            int branchCommon = branchCurrent & 5;
                                                            int branchDoubled = branchCommon << 1;
                                                            int branchDiff = ((branchCurrent ^ 5 | branchCommon)
                                                                    & (branchCommon & 0 | ~branchCommon & ~0)) - (~branchDoubled & ~0 | branchDoubled & 0) - 1;
                                                            branchState = branchDiff % 128;
                                                            if (branchDiff % 2 != 0) {
                                                                break fallback;
                                                            }
                                                        } else {
                                                            int branchCurrent = branchShadow;
                                                            int branchCommon = branchCurrent & 0x3e;
                                                            int branchQuotient = -(((branchCurrent | 0xffffffff)
                                                                    & ~(branchCurrent & ~0) & 0x3e
                                                                    | branchCurrent & ~0x3e) / 0);
                                                            int branchXorValue = branchCommon ^ branchQuotient;
                                                            int branchDoubled = (branchQuotient & branchCommon | branchXorValue) << 1;
                                                            int branchNegated = -branchXorValue;
                                                            int branchSumValue = (branchDoubled ^ branchNegated) + ((branchDoubled & branchNegated) << 1);
                                                            branchState = (branchSumValue ^ 0xfffff56c) + ((branchSumValue & ~0xa93) << 1);
                                                            if (branchSumValue * 4 != 0) {
                                                                break fallback;
                                                            }
                                                        }
                                                        // combinedLow + 85 (0x55) goes into flowShadow, then
                                                        // is replaced by combinedLow + 105 (0x69).
                                                        int bumped = ((combinedLow | 0x55) << 1) - ~-(combinedLow & ~0x55 | ~combinedLow & 0x55)
                                                                - 1;
                                                        flowShadow = bumped % 128;
                                                        int bumpedParity = bumped % 2;
                                                        int common = combinedLow & 0x69;
                                                        int total = common - ~(combinedLow ^ 0x69 | common) - 1;
                                                        flowShadow = total % 128;
                                                        int totalParity = total % 2;
                                                        break settled;
                                                    }
                                                    int common = shadowValue & 0x35;
                                                    int total = common - ~(shadowValue ^ 0x35 | common) - 1;
                                                    EnvironmentCheck.flowState = total % 128;
                                                    int totalParity = total % 2;
                                                }
                                                try {
                                                    // The first matching second field ends the search,
                                                    // and later lines are not examined.
                                                    return true;
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    break done;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // indexSum is lineIndex + 76 and the steps below subtract 75, so
                            // lineIndex grows by exactly 1.
                            int indexCommon = lineIndex & 0x4c;
                            int indexSum = ((lineIndex & ~0x4c | ~lineIndex & 0x4c | indexCommon) << 1)
                                    - ((lineIndex | 0x4c) & ((indexCommon | 0xffffffff) & ~(indexCommon & ~0)));
                            int indexInverse = ~indexSum;
                            int indexToggled = indexSum & 0x4a | indexInverse & ~0x4a;
                            int indexMasked = indexSum & ~0x4a;
                            int indexDoubled = (indexToggled & indexMasked | indexToggled ^ indexMasked) << 1;
                            int indexNegated = -((indexSum & 0 | indexInverse & ~0) & ~0x4a | indexSum & 0x4a);
                            // For example, lineIndex 3 gives an indexSum of 79 and then a new
                            // lineIndex of 4.
                            lineIndex = ((indexDoubled | indexNegated) << 1) - (indexNegated & ~indexDoubled | ~indexNegated & indexDoubled);
                            finished = 0;
                            continue;
                        }
                        // Reached with finished equal to 1: every line was examined without a
                        // match.
                        int stateNow = EnvironmentCheck.flowState;
                        int common = stateNow & 0x4d;
                        int merged = -(-(stateNow | 0x4d));
                        // merged is stateNow|0x4d, so total is stateNow + 77.
                        int total = ((common | merged) << 1) - (common ^ merged);
                        flowShadow = total % 128;
                        int totalParity = total % 2;
                        int branchValue = branchShadow;
                        int branchCommon = branchValue & 0x35;
                        int branchRest = (branchValue | 0x35) & ~branchCommon;
                        int branchAll = branchRest & branchCommon | branchRest ^ branchCommon;
                        int branchTotal = ((branchCommon | branchAll) << 1) - (branchAll ^ branchCommon);
                        branchState = branchTotal % 128;
                        // Both parities break out of the loop; they differ only in the counter
                        // values they leave behind.
                        if (branchTotal % 2 == 0) {
                            int raisedState = (stateNow & 0x25) + (stateNow | 0x25);
                            int raisedStateLow = raisedState % 128;
                            flowShadow = raisedStateLow;
                            int raisedStateParity = raisedState % 2;
                            int finalValue = ((raisedStateLow ^ 0x63 | raisedStateLow & 0x63) << 1) - ~-(~raisedStateLow & 0x63 | raisedStateLow & ~0x63) - 1;
                            EnvironmentCheck.flowState = finalValue % 128;
                            int finalParity = finalValue % 2;
                            break;
                        }
                        int bumped = (stateNow ^ 0x22) + ((stateNow & 0x22) << 1);
                        int lowered = (bumped & ~0) + (bumped | 0xffffffff);
                        flowShadow = lowered % 128;
                        int loweredParity = lowered % 2;
                        break;
                    }
                }
                // Reached when the lines run out or when the read failed. From here the method
                // returns false or throws, never true.
                int stateNow = EnvironmentCheck.flowState;
                // From here the counters are advanced through the Arith helper before the method
                // returns false.
                int advanced = Arith.addThenSubtract(stateNow, 121, 1, 1);
                int advancedLow;
                try {
                    advancedLow = advanced % 128;
                } catch (Throwable caught) {
                    failure = caught;
                    break done;
                }
                flowShadow = advancedLow;
                reset: {
                    if ((advanced % 2 == 0 ? 49 : 38) != 38) {
                        int branchValue = branchState;
                        int branchLow = branchValue & ~0x79;
                        int branchHigh = ~(branchValue & ~0) & (branchValue | 0xffffffff) & 0x79;
                        int branchShift = (branchLow & branchHigh | branchLow ^ branchHigh) >> 0 << (branchValue & 0x2d);
                        branchShadow = branchShift / 20295;
                        if (branchShift * 4 == 0) {
                            break reset;
                        }
                    } else {
                        int branchValue = branchState;
                        int branchCommon = branchValue & 0x5b;
                        int branchRest = ~branchCommon & (branchValue | 0x5b);
                        int branchTotal = ((branchCommon & branchRest | branchRest ^ branchCommon) << 1) - (~branchValue & 0x5b | branchValue & ~0x5b);
                        branchShadow = branchTotal % 128;
                        if (branchTotal % 2 == 0) {
                            break reset;
                        }
                    }
                    int total = (advancedLow & 0x73) + (advancedLow | 0x73);
                    EnvironmentCheck.flowState = total % 128;
                    int totalParity = total % 2;
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                // stateNow + 21 (0x15), stored in flowShadow before returning.
                int finalValue = (stateNow & ~0x15 | ~stateNow & 0x15) + ((stateNow & 0x15) << 1);
                flowShadow = finalValue % 128;
                int finalParity = finalValue % 2;
                try {
                    // checkEnvironment treats false as no match and moves on to the next segment.
                    return false;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            throw new IllegalMonitorStateException();
        }
    }

    // Rebuilds a string from the encoded table: the first character comes from baseValue,
    // the rest are accumulated from table entries starting near startIndex.
    private static String decodeString(short baseValue, short startIndex, short lengthCode) {
        // Counter updates come first; of the branches in this method, only the hasTable choice
        // below can change the decoded bytes.
        int state = EnvironmentCheck.flowState;
        int raised = state + 92 - 1;
        // flowShadow becomes state + 91, and the same value is kept in raisedLow.
        int raisedLow = flowShadow = raised % 128;
        int raisedParity = raised % 2;
        int branch = branchShadow;
        // branchShadow + 59 (0x3b); its parity only picks which counter update follows.
        int branchNext = (branch ^ 0x3b) + ((branch & 0x3b) << 1);
        branchState = branchNext % 128;
        int branchParity = branchNext % 2;
        int position = 0;
        if (branchParity == 0) {
            // Arith helper result; only its value mod 128 is stored.
            int advanced = Arith.addThenSubtract(raisedLow, 103, 1, 1);
            int advancedLow = advanced % 128;
            EnvironmentCheck.flowState = advancedLow;
            int advancedParity = advanced % 2;
            int common = advancedLow & 0x79;
            int total = ((advancedLow | 0x79) & ~common) + (common << 1);
            flowShadow = total % 128;
            int totalParity = total % 2;
        } else {
            int advanced = Arith.addThenSubtract(state ^ 0x40, (state & 0x40) << 1, 0, 1);
            flowShadow = advanced % 128;
            int advancedParity = advanced % 2;
        }
        // lengthSum is lengthCode + ~0x26, that is lengthCode - 39: doubling lengthCode|~0x26 and
        // subtracting the XOR adds the two.
        int lengthBits = lengthCode & ~0x26;
        int lengthDoubled = (lengthCode ^ 0xffffffd9 | lengthBits) << 1;
        int lengthNegated = -((lengthCode | 0xffffffd9) & ~lengthBits);
        int lengthSum = ((lengthDoubled | lengthNegated) << 1) - (lengthNegated ^ lengthDoubled);
        // The helper gets two values that differ by lengthSum + 41, which is lengthCode + 2; its
        // result sizes the byte array, so a negative result would make the allocation throw
        // NegativeArraySizeException.
        int length = Arith.subtractAll((lengthSum | 0x29) << 1, lengthSum ^ 0x29, 0, 1);
        byte[] table = EnvironmentCheck.encodedStrings;
        int baseCommon = baseValue & 0xa;
        int baseUnion = -(-(baseValue | 0xa));
        // value starts as baseValue + 10, since twice the OR minus the XOR is the sum; with
        // baseValue 40 the first byte would be 50.
        int value = ((baseCommon | baseUnion) << 1) - (baseUnion ^ baseCommon);
        int negatedIndex = -startIndex;
        int indexCommon = negatedIndex & 0x8d;
        // The AND plus the OR gives -startIndex + 141 (0x8d); the loop raises index by 1 before
        // each read, so with startIndex 40 the first entry read is table[102].
        int index = indexCommon + (negatedIndex ^ 0x8d | indexCommon);
        byte[] decoded = new byte[length];
        int lengthCopy = (length & 0) + (length | 0);
        // lastPosition is length - 1, the slot of the last byte; with a length of 0 the first
        // write already falls outside the array and throws.
        int lastPosition = ((lengthCopy | 0xffffffff) << 1) - ~lengthCopy;
        int stateNow = EnvironmentCheck.flowState;
        int hasTable;
        if (table == null) {
            int raisedState = stateNow + 51;
            flowShadow = raisedState % 128;
            int raisedStateParity = raisedState % 2;
            int common = stateNow & 0x4d;
            int total = common + (stateNow ^ 0x4d | common);
            int totalLow = total % 128;
            flowShadow = totalLow;
            hasTable = (total % 2 == 0 ? 46 : 17) != 46 ? 0 : 1;
            int doubled = (totalLow ^ 0x29 | totalLow & 0x29) << 1;
            int negated = -(~totalLow & 0x29 | totalLow & ~0x29);
            int combined = (doubled ^ negated) + ((negated & doubled) << 1);
            EnvironmentCheck.flowState = combined % 128;
            int combinedParity = combined % 2;
        } else {
            int common = stateNow & 0xd;
            int total = ((stateNow | 0xd) & ~common) + (common << 1);
            int totalLow = total % 128;
            flowShadow = totalLow;
            int totalParity = total % 2;
            // totalLow + 87 goes into flowState, and is replaced two steps later.
            int raisedTotal = totalLow + 89 - 1 - 0 - 1;
            EnvironmentCheck.flowState = raisedTotal % 128;
            int raisedTotalParity = raisedTotal % 2;
            int bumped = totalLow + 126;
            // totalLow + 126, and ~x + 2x subtracts 1, so flowState ends at totalLow + 125.
            int lowered = ~bumped + ((bumped & ~0) << 1);
            EnvironmentCheck.flowState = lowered % 128;
            int loweredParity = lowered % 2;
            // With the table present hasTable is 1 and the adjustment block is skipped, so value
            // stays baseValue + 10.
            hasTable = 1;
        }
        if (hasTable == 0) {
            branch += 105;
            branchState = branch % 128;
            int route;
            if (branch % 2 == 0) {
                int stateValue = EnvironmentCheck.flowState;
                int toggled = stateValue & ~0x35 | ~stateValue & 0x35;
                int doubled = (stateValue & 0x35) << 1;
                int combined = ((toggled | doubled) << 1) - (doubled ^ toggled);
                int mixed = Arith.mixFive(combined, 2, flowShadow = combined % 128, 38, 1);
                int mixedLow = mixed % 128;
                EnvironmentCheck.flowState = mixedLow;
                int mixedParity = mixed % 2;
                int bumped = (mixedLow ^ 0x78) + ((mixedLow & 0x78) << 1);
                int lowered = ~bumped + ((bumped & ~0) << 1);
                flowShadow = lowered % 128;
                int loweredParity = lowered % 2;
                route = 1;
            } else {
                int shadowValue = flowShadow;
                int common = shadowValue & 0x4d;
                int doubled = (shadowValue ^ 0x4d | common) << 1;
                int negated = -((shadowValue | 0x4d) & ~common);
                int combined = (doubled & negated) + (negated | doubled);
                int combinedLow = combined % 128;
                EnvironmentCheck.flowState = combinedLow;
                int combinedParity = combined % 2;
                int toggled = combinedLow ^ 0x6d;
                int shifted = (combinedLow & 0x6d | toggled) << 1;
                int negatedToggle = -toggled;
                int total = (shifted & negatedToggle) + (shifted | negatedToggle);
                int totalLow = flowShadow = total % 128;
                int totalParity = total % 2;
                int bumped = totalLow + 3;
                EnvironmentCheck.flowState = bumped % 128;
                int bumpedParity = bumped % 2;
                route = 0;
            }
            if (route != 1) {
                int shadowValue = flowShadow;
                int common = shadowValue & 0x19;
                int merged = shadowValue ^ 0x19 | common;
                int total = (common & merged) + (merged | common);
                EnvironmentCheck.flowState = total % 128;
                int totalParity = total % 2;
            } else {
                int stateValue = EnvironmentCheck.flowState;
                int total = (stateValue ^ 0x49) + ((stateValue & 0x49) << 1);
                flowShadow = total % 128;
                int totalParity = total % 2;
            }
            int stepValue = index - ~-(-value) - 1;
            int stepXor = stepValue ^ 0xfffffffe;
            int stepCarry = (stepValue & ~1) << 1;
            // stepValue is index + value, and adding ~1 subtracts 2, so when this block runs the
            // first byte becomes index + value - 2.
            value = (stepXor ^ stepCarry) + ((stepCarry & stepXor) << 1);
            int bumpedShadow = flowShadow + 107;
            EnvironmentCheck.flowState = bumpedShadow % 128;
            int bumpedShadowParity = bumpedShadow % 2;
        }
        while (true) {
            // Writes the current byte before the end test, so position 0 always receives the
            // starting value cast to a byte.
            decoded[position] = (byte) value;
            int doubledPosition = (position ^ 0x50 | position & 0x50) << 1;
            int negatedPosition = -(position & ~0x50 | ~position & 0x50);
            int positionSum = ((doubledPosition | negatedPosition) << 1) - (doubledPosition ^ negatedPosition);
            // positionSum is position + 80 and adding ~0x4e takes away 79, so nextPosition is
            // position + 1.
            int nextPosition = (positionSum ^ 0xffffffb1) + ((positionSum & ~0x4e) << 1);
            if (position == lastPosition) {
                // The String(byte[], int) constructor with 0 as the high byte turns each byte into
                // the char of its unsigned value, from 0 to 255.
                String result = new String(decoded, 0);
                int shadowValue = flowShadow;
                int common = shadowValue & 0x13;
                int merged = -(-(shadowValue ^ 0x13 | common));
                int total = ((common | merged) << 1) - (merged ^ common);
                int totalLow = total % 128;
                EnvironmentCheck.flowState = totalLow;
                finish: {
                    if ((total % 2 != 0 ? 31 : 6) != 31) {
                        int branchValue = branchShadow;
                        int branchTotal = ((branchValue | 0x35) << 1) - (branchValue ^ 0x35);
                        branchState = branchTotal % 128;
                        if (branchTotal % 2 != 0) {
                            break finish;
                        }
                    } else {
                        int branchRemainder = branchShadow % 86;
                        // 1696 is a multiple of 32, so the shift distance masks to 0 and
                        // branchState receives branchRemainder unchanged.
                        branchState = branchRemainder << 1696;
                        int remainderLow = branchRemainder & ~4;
                        int remainderHigh = branchRemainder | 0xfffffffb;
                        if (((remainderLow | remainderHigh) << 1) - (remainderHigh ^ remainderLow) != 0) {
                            break finish;
                        }
                    }
                    int toggled = totalLow & ~5 | ~totalLow & 5;
                    int carried = -(-((totalLow & 5) << 1));
                    int combined = (toggled ^ carried) + ((carried & toggled) << 1);
                    flowShadow = combined % 128;
                    if ((combined % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            int unreachable = 7 / 0;
                            return result;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    return result;
                }
                // This path makes one last counter update and returns the same result unchanged.
                int finalCommon = totalLow & 0x31;
                int finalRest = (totalLow | 0x31) & ~finalCommon;
                int finalDoubled = finalCommon << 1;
                int finalTotal = (finalRest & finalDoubled) + (finalRest | finalDoubled);
                flowShadow = finalTotal % 128;
                int finalParity = finalTotal % 2;
                return result;
            }
            int shadowValue = flowShadow;
            int raisedShadow = (shadowValue & 0x28) + (shadowValue | 0x28);
            int loweredShadow = (raisedShadow & ~0) + (raisedShadow | 0xffffffff);
            int loweredLow = loweredShadow % 128;
            EnvironmentCheck.flowState = loweredLow;
            int loweredParity = loweredShadow % 2;
            int common = loweredLow & 0x65;
            int merged = -(-(loweredLow ^ 0x65 | common));
            int total = (common & merged) + (common | merged);
            int totalLow = total % 128;
            flowShadow = totalLow;
            int totalParity = total % 2;
            int indexXor = index ^ 1;
            int indexCarry = -(-((index & 1) << 1));
            // xor plus carry is index + 1; the increment comes before the read, so the entry at
            // the computed start itself is not read.
            index = ((indexCarry & indexXor) << 1) + (indexXor ^ indexCarry);
            // The byte is sign-extended, so each table entry acts as a signed step from -128 to
            // 127.
            byte encoded = table[index];
            int bumped = (totalLow ^ 7) + ((totalLow & 7) << 1);
            EnvironmentCheck.flowState = bumped % 128;
            int bumpedParity = bumped % 2;
            // position advances only on this path, and the end test comes before the advance, so
            // exactly length bytes are written.
            position = nextPosition;
            int stepValue = value - ~-(-encoded) - 1;
            int stepXor = stepValue ^ 0xfffffffe;
            int stepCarry = (stepValue & ~1) << 1;
            // value + encoded, and adding ~1 then subtracts 2, so each later byte is the previous
            // one plus the table entry minus 2. A previous byte of 50 and an entry of 5 give 53,
            // and only the low 8 bits survive the byte cast.
            value = (stepXor ^ stepCarry) + ((stepCarry & stepXor) << 1);
            int bumpedShadow = flowShadow + 107;
            EnvironmentCheck.flowState = bumpedShadow % 128;
            int bumpedShadowParity = bumpedShadow % 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
