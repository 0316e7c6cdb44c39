/*
 * Reads network facts for the app: a local interface address of the requested IP family, the
 * web-view host URL of the current environment, and whether the active network uses Wi-Fi,
 * cellular or Ethernet. The address lookup walks interfaces and their addresses in the order the
 * system lists them and returns on the first match, so the result depends on that order.
 */
package com.solbetor.platform.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object NetworkUtil {
    /**
     * Get IP address from first non-localhost interface
     * @param useIPv4  true=return ipv4, false=return ipv6
     * @return  address or empty string
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> =
                    Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress!!
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // A scoped address such as "fe80::1%wlan0" becomes "FE80::1";
                                // Locale.ROOT keeps the uppercasing independent of the device
                                // language.
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(0, delim)
                                    .uppercase(Locale.ROOT)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // exceptions are ignored
        // Reached when no non-loopback address of the requested family exists, or when any
        // exception was swallowed above.
        return ""
    }

    fun getWebViewHostUrl(environmentManager: EnvironmentManager): String {
        return environmentManager.getCurrentEnvironment().webviewUrl
    }

    /**
     * Helper to determine if there is a internet connectivity available
     *
     * @return true for avail else false for not available
     */
    fun isInternetConnectivityAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities yields false; otherwise transport type
        // alone decides, so any active network on one of these three transports counts as
        // available.
        val activeNetworkInfo: Network? = connectivityManager.activeNetwork
        return activeNetworkInfo?.let {
            val nwk: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(it)
            nwk?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } ?: false
    }
}
