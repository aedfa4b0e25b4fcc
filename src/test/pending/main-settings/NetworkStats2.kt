// PENDING: goes to src/main/java/com/taldevo/webphone/stats/connectivity/ (the network reader that
// app/stats/DeviceStatsFactory builds, a missing class on factory/ServiceFactory's path); it compiles once
// setup/PermissionsProvider is in the build (it waits on NotificationListenerService).
package com.taldevo.webphone.stats.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.taldevo.webphone.setup.PermissionsProvider
import timing.Quantity

/**
 * Reads the active network for the transfer analytics: its type, the link's downstream rate and,
 * on Wi-Fi, signal, channel and band. The Wi-Fi details need location (on Android 9 location must
 * also be on); without it they are reported as unknown.
 */
class NetworkStats2(
    private val context: Context,
    private val permissionsProvider: PermissionsProvider,
) : ConnectivityInfoProvider {

    override fun getConnectivityInfo(): ConnectivityInfoProvider.ConnectivityInfo? {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return null
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val connectionType = when {
            capabilities == null -> TYPE_NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TYPE_CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> TYPE_ETHERNET
            else -> TYPE_NONE
        }
        // Kbps to bits per second; the ratio quantity keeps bytes, as the reporter reads it back in Mbps.
        val downLink = Quantity().ofRatio((capabilities?.linkDownstreamBandwidthKbps ?: 0) * 1000L)
        if (connectionType != TYPE_WIFI) {
            return ConnectivityInfoProvider.ConnectivityInfo(connectionType, 0, downLink, Int.MIN_VALUE, RANGE_UNKNOWN)
        }
        @Suppress("DEPRECATION")
        val wifiInfo = if (permissionsProvider.isLocationAvailable(false)) {
            context.applicationContext.getSystemService(WifiManager::class.java)?.connectionInfo
        } else {
            null
        }
        val frequency = wifiInfo?.frequency ?: -1
        return ConnectivityInfoProvider.ConnectivityInfo(
            connectionType,
            wifiInfo?.rssi ?: 0,
            downLink,
            channelOf(frequency),
            rangeOf(frequency),
        )
    }

    /** The channel number of a Wi-Fi frequency in MHz (Int.MIN_VALUE when unknown). */
    private fun channelOf(frequency: Int): Int = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        in 4910..5895 -> (frequency - 5000) / 5
        in 5955..7115 -> (frequency - 5950) / 5
        else -> Int.MIN_VALUE
    }

    private fun rangeOf(frequency: Int): String = when (frequency) {
        in 2400..2500 -> "2.4GHz"
        in 4900..5900 -> "5GHz"
        in 5925..7125 -> "6GHz"
        else -> RANGE_UNKNOWN
    }

    companion object {
        private const val TYPE_WIFI = "wifi"
        private const val TYPE_CELLULAR = "cellular"
        private const val TYPE_ETHERNET = "ethernet"
        private const val TYPE_NONE = "none"
        private const val RANGE_UNKNOWN = "unknown"
    }
}
