package wifiapi

/**
 * Requests to the PC for its Wi-Fi access points. Each answer reaches the matching receiver with
 * the request's SSID source, request id and SSID list.
 */
interface WifiApRequests {
    fun requestDiscoveredAps(requestId: Long)

    fun requestConnectedAps(requestId: Long)

    fun requestSavedAps(requestId: Long)

    fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)
}
