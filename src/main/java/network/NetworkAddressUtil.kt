/*
 * Finds the device's own site-local IP addresses and splits them into the active network's IPv4
 * address and the rest, which are treated as hotspot addresses. getHotspotAddress first asks
 * ConnectivityManager for the active address through getWifiAddress. It then gathers all
 * site-local addresses of every interface through collectHostAddresses and addSiteLocalAddresses,
 * and drops the active address from that list. Both public calls need ACCESS_NETWORK_STATE.
 */
package network

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import androidx.annotation.RequiresPermission
import app.log.Logger2
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

class NetworkAddressUtil(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Appends the text form of each site-local address to hosts, skipping null host strings;
     * duplicates across interfaces are kept.
     */
    private fun addSiteLocalAddresses(
        addresses: Enumeration<InetAddress>,
        hosts: MutableList<String>
    ) {
        while (addresses.hasMoreElements()) {
            val address = addresses.nextElement()
            if (address.isSiteLocalAddress) {
                address.hostAddress?.let { hostAddress ->
                    hosts.add(hostAddress)
                }
            }
        }
    }

    /**
     * The list may include IPv6 site-local entries, which never match the IPv4 string removed in
     * getHotspotAddress.
     */
    @Throws(SocketException::class)
    private fun collectHostAddresses(): MutableList<String> {
        val hosts = mutableListOf<String>()
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            addSiteLocalAddresses(interfaces.nextElement().inetAddresses, hosts)
        }
        Logger2.logDebug(LOG_TAG, "Available host addresses: $hosts")
        return hosts
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    @Throws(SocketException::class)
    fun getHotspotAddress(): MutableList<String> {
        val hotspotAddresses: MutableList<String>
        val wifiAddress = getWifiAddress()
        hotspotAddresses = collectHostAddresses()
        // Every site-local address except the active Wi-Fi one is taken as a hotspot address.
        hotspotAddresses.remove(wifiAddress)
        Logger2.logDebug(LOG_TAG, "Hotspot address: $hotspotAddresses")
        return hotspotAddresses
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun getWifiAddress(): String? {
        val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(
            connectivityManager.activeNetwork
        )

        if (linkProperties == null) {
            Logger2.logDebug(LOG_TAG, "No active network")
            return null
        }

        // Keeps only IPv4 link addresses that are neither loopback nor outside the private
        // site-local ranges.
        val linkAddresses = linkProperties.linkAddresses
            .filter { it.address is Inet4Address }
            .filterNot { it.address.isLoopbackAddress }
            .filter { it.address.isSiteLocalAddress }

        // Returns on the first match, so the order of linkAddresses decides which address wins
        // when several remain.
        for (linkAddress in linkAddresses) {
            Logger2.logDebug(LOG_TAG, "Wifi address: ${linkAddress.address.hostAddress}")
            return linkAddress.address.hostAddress
        }

        Logger2.logDebug(LOG_TAG, "Wifi address not found")

        return null
    }

    companion object {
        const val LOG_TAG = "NetworkAddressUtil"
    }
}
