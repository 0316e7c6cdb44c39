// Stand-in for the Welrorel protection SDK's network interface record: name, addresses and MTU.
package com.welrorel.protection.model;

import java.util.List;

public final class unregisterForContextMenu {
    public final com.welrorel.protection.functional.ProtectionException<String> name;
    public final List<String> addresses;
    public final int mtu;

    public unregisterForContextMenu(com.welrorel.protection.functional.ProtectionException<String> name, List<String> addresses, int mtu) {
        this.name = name;
        this.addresses = addresses;
        this.mtu = mtu;
    }
}
