// Stand-in for the Welrorel protection SDK's device profile: what the collector read about the device.
package com.welrorel.protection.info;

import com.welrorel.protection.functional.Option;

import java.util.Map;

public final class DeviceProfile {
    public final int widthPixels;
    public final int heightPixels;
    public final boolean deviceCheck;
    public final boolean environmentCheck;
    public final boolean virtualEnvironment;
    public final Option<?> networkFingerprint;
    public final String androidId;
    public final Map<String, String> buildProperties;
    public final Option<String> accounts;
    public final String installedPackages;

    public DeviceProfile(int widthPixels, int heightPixels, boolean deviceCheck, boolean environmentCheck,
                         boolean virtualEnvironment, Option<?> networkFingerprint, String androidId,
                         Map<String, String> buildProperties, Option<String> accounts, String installedPackages) {
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.deviceCheck = deviceCheck;
        this.environmentCheck = environmentCheck;
        this.virtualEnvironment = virtualEnvironment;
        this.networkFingerprint = networkFingerprint;
        this.androidId = androidId;
        this.buildProperties = buildProperties;
        this.accounts = accounts;
        this.installedPackages = installedPackages;
    }
}
