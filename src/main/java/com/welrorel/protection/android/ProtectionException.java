/*
 * Holds two static helpers. One runs a throwing supplier and converts its model exception type.
 * The other snapshots each network interface with its parsed display name, its address strings and
 * its MTU. Both wrap their bodies in a catch-all that passes any Throwable to rethrowUnchecked, so
 * checked exceptions escape without being declared.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.ThrowingSupplier;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

public final class ProtectionException {
    // Opaque-predicate counters; they only steer control flow.
    private static int blockingGetToken = 0;
    private static int Protection = 1;

    /**
     * Returns the supplier's value. The multi-catch is tested first, so valueOf and
     * NetworkFailureException are rethrown unchanged. Any other model ProtectionException is
     * rewrapped as a valueOf that carries its BuildConfig and protection fields.
     */
    public static <T> T BuildConfig(ThrowingSupplier<T, com.welrorel.protection.model.ProtectionException> supplier) {
        try {
            T result;
            int i = blockingGetToken;
            int i2 = (i & 75) + (i | 75);
            Protection = i2 % 128;
            try {
                result = supplier.get();
                if (i2 % 2 == 0) {
                    int i3 = 64 / 0;
                }
            } catch (com.welrorel.protection.model.valueOf | com.welrorel.protection.model.NetworkFailureException e) {
                throw e;
            } catch (com.welrorel.protection.model.ProtectionException e2) {
                throw new com.welrorel.protection.model.valueOf(e2, e2.BuildConfig, e2.protection);
            }
            int i4 = Protection;
            int i5 = i4 & 119;
            int i6 = (i4 | 119) & (~i5);
            int i7 = i5 << 1;
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            blockingGetToken = i8 % 128;
            int i9 = i8 % 2;
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns one unregisterForContextMenu per interface, in enumeration order. Each pairs the
     * parsed display name, the String.valueOf form of each address, and getMTU(). An interface
     * with no addresses gets an empty list.
     */
    public static Collection<com.welrorel.protection.model.unregisterForContextMenu> protection() {
        try {
            ArrayList<com.welrorel.protection.model.unregisterForContextMenu> arrayList = new ArrayList<>();
            Enumeration<NetworkInterface> enumeration = null;
            try {
                enumeration = NetworkInterface.getNetworkInterfaces();
                int i = blockingGetToken;
                int i2 = (i ^ 119) + ((i & 119) << 1);
                Protection = i2 % 128;
                int i3 = i2 % 2;
            } catch (NullPointerException unused) {
                return arrayList;
            }
            while (enumeration.hasMoreElements()) {
                NetworkInterface nextElement = enumeration.nextElement();
                com.welrorel.protection.functional.ProtectionException token = com.welrorel.protection.functional.ProtectionException.getToken(nextElement.getDisplayName());
                ArrayList<String> arrayList2 = new ArrayList<>();
                Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                int i4 = Protection + 79;
                int i5 = i4 % 128;
                blockingGetToken = i5;
                int i6 = i4 % 2;
                while (true) {
                    // The three negations reduce to !hasMoreElements(), so the loop ends when this
                    // interface's addresses run out.
                    if (!(!(!inetAddresses.hasMoreElements()))) {
                        break;
                    }
                    int i7 = blockingGetToken;
                    int i8 = ((i7 | 89) << 1) - (i7 ^ 89);
                    Protection = i8 % 128;
                    if (i8 % 2 == 0) {
                        arrayList2.add(String.valueOf(inetAddresses.nextElement()));
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        arrayList2.add(String.valueOf(inetAddresses.nextElement()));
                    }
                }
                // The address list is built fully before this point, so each entry holds every
                // address of its interface.
                arrayList.add(new com.welrorel.protection.model.unregisterForContextMenu(token, arrayList2, nextElement.getMTU()));
                int i9 = Protection;
                int i10 = (i9 & 53) + (i9 | 53);
                blockingGetToken = i10 % 128;
                int i11 = i10 % 2;
            }
            int i12 = Protection + 77;
            blockingGetToken = i12 % 128;
            if (i12 % 2 == 0) {
                return arrayList;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
