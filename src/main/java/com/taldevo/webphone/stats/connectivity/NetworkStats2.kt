package com.taldevo.webphone.stats.connectivity

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.taldevo.webphone.setup.PermissionsProvider
import timing.Quantity

/**
 * Reads the active network: its transport, its downstream rate and, on Wi-Fi, signal, channel
 * and band. Wi-Fi details need ACCESS_WIFI_STATE; without it they stay unknown.
 */
class NetworkStats2(
    private val context: Context,
    private val permissionsProvider: PermissionsProvider,
) : ConnectivityInfoProvider {

    override fun getConnectivityInfo(): ConnectivityInfoProvider.ConnectivityInfo? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val connectionType = when {
            capabilities == null -> "none"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "none"
        }
        // the link rate is given in kbit/s; Quantity keeps bytes, so its ratio value is bits
        val downLink = Quantity().ofRatio((capabilities?.linkDownstreamBandwidthKbps ?: 0) * 1000L)
        var rssi = 0
        var wifiChannel = Int.MIN_VALUE
        var wifiRange = "unknown"
        if (connectionType == "wifi" && permissionsProvider.hasPermissions(Manifest.permission.ACCESS_WIFI_STATE)) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            val wifiInfo = wifiManager?.connectionInfo
            if (wifiInfo != null) {
                rssi = wifiInfo.rssi
                val frequency = wifiInfo.frequency
                wifiChannel = toChannel(frequency)
                wifiRange = toRange(frequency)
            }
        }
        return ConnectivityInfoProvider.ConnectivityInfo(connectionType, rssi, downLink, wifiChannel, wifiRange)
    }

    private fun toChannel(frequencyMhz: Int): Int = when (frequencyMhz) {
        2484 -> 14
        in 2412..2472 -> (frequencyMhz - 2407) / 5
        in 5160..5885 -> (frequencyMhz - 5000) / 5
        in 5955..7115 -> (frequencyMhz - 5950) / 5
        else -> Int.MIN_VALUE
    }

    private fun toRange(frequencyMhz: Int): String = when (frequencyMhz) {
        in 2400..2500 -> "2.4GHz"
        in 4900..5900 -> "5GHz"
        in 5925..7125 -> "6GHz"
        else -> "unknown"
    }
}
