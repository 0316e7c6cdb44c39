// Stand-in for the Welrorel device-info collector's network fingerprint: the network interfaces that are up.
package com.welrorel.protection.android;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

final class NetworkFingerprint {
    private NetworkFingerprint() {}

    /** Sorted names of the interfaces that are up, comma-separated. */
    static String collect() throws SocketException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces != null) {
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (networkInterface.isUp()) names.add(networkInterface.getName());
            }
        }
        return String.join(",", names);
    }
}
