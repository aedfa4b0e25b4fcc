/*
 * Builds an SSID filter from a RemoteWifiInfo source. It starts the source before reading
 * connected, saved and discovered SSIDs, and stops it in a finally block, so stop runs even if a
 * read throws.
 */
package com.taldevo.webphone.companion

import wifiapi.RemoteWifiInfo
import app.log.Logger2

class CompanionWifiFilterProvider(
    private val remoteWifiInfo: RemoteWifiInfo
) : CompanionApi {
    companion object {
        private const val TAG = "CompanionWifiFilterProvider"
    }

    override suspend fun provide(): List<String> {
        Logger2.logDebug(TAG, "provide")
        remoteWifiInfo.start()
        try {
            val connectedSsids = remoteWifiInfo.getConnectedApSsids()
            val savedSsids = remoteWifiInfo.getSavedApSsids()
            val discoveredSsids = remoteWifiInfo.getDiscoveredApSsids()

            Logger2.logDebug(TAG, "connected ssids: ${Logger2.describe(connectedSsids.joinToString())}")
            Logger2.logDebug(TAG, "saved ssids: ${Logger2.describe(savedSsids.joinToString())}")
            Logger2.logDebug(TAG, "discovered ssids: ${Logger2.describe(discoveredSsids.joinToString())}")

            // The list of SSIDs to filter is the connected SSIDs + the intersection of the saved and discovered SSIDs.
            val filtered = connectedSsids + savedSsids.intersect(discoveredSsids)
            // For connected [A], saved [B, C] and discovered [C, D] the result is [A, C];
            // duplicates are kept, so an A that is connected, saved and discovered gives [A, A].
            Logger2.logDebug(TAG, "filtered ssids: ${Logger2.describe(filtered.joinToString())}")
            return filtered
        } finally {
            remoteWifiInfo.stop()
        }
    }
}
