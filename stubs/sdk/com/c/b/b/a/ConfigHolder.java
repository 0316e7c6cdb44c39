// Stand-in for the protection SDK's configuration enums that ProtectionSwitchMap maps.
package com.c.b.b.a;

public final class ConfigHolder {
    private ConfigHolder() {}

    public enum Level { PRIMARY }

    public enum Mode { PRIMARY, SECONDARY, TERTIARY }
}
