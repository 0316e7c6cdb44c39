// Stand-in for the Welrorel device-info collector's installed-packages reader: the app install directory's entries.
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;

import java.io.File;
import java.util.Arrays;

final class InstalledPackagesSupplier {
    private InstalledPackagesSupplier() {}

    /** Sorted entries of /data/app, comma-separated; empty when the directory can't be read. */
    static Supplier<String> create() {
        return () -> {
            String[] names = new File("/data/app").list();
            if (names == null) return "";
            Arrays.sort(names);
            return String.join(",", names);
        };
    }
}
