// Stand-in for the Welrorel protection SDK's device-info collector result: the profile and the threat fingerprint.
package com.welrorel.protection.info;

import com.welrorel.protection.digest.Fingerprint;

public final class CollectorResult {
    public final DeviceProfile profile;
    public final Fingerprint threats;

    public CollectorResult(DeviceProfile profile, Fingerprint threats) {
        this.profile = profile;
        this.threats = threats;
    }
}
