package com.taldevo.webphone.stats.connectivity

import timing.Quantity

/**
 * The current network as the transfer analytics report it.
 */
interface ConnectivityInfoProvider {
    /**
     * connectionType: "wifi", "cellular", "ethernet" or "none"; rssi in dBm (0 when unknown);
     * downLink: the link's downstream rate; wifiChannel: Int.MIN_VALUE when unknown; wifiRange:
     * "2.4GHz", "5GHz", "6GHz" or "unknown".
     */
    class ConnectivityInfo(
        val connectionType: String,
        val rssi: Int,
        val downLink: Quantity,
        val wifiChannel: Int,
        val wifiRange: String,
    )

    /** Null when nothing can be read (no connectivity service). */
    fun getConnectivityInfo(): ConnectivityInfo?
}
