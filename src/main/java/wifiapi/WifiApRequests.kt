package wifiapi

/**
 * The phone's side of the PC's Wi-Fi service: asks the PC for access points and hands the answers
 * (error, request id, SSIDs) to the registered receivers.
 */
interface WifiApRequests {
    fun requestDiscoveredAps(requestId: Long)

    fun requestConnectedAps(requestId: Long)

    fun requestSavedAps(requestId: Long)

    fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)
}
