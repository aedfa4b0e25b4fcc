package wifiapi

/** WifiApRequests reached through whichever Wi-Fi service is running; ready when one registers. */
interface WifiService {
    fun setReadyCallback(callback: () -> Unit)

    fun isStarted(): Boolean

    fun start()

    fun stop()

    fun getDiscoveredAps(requestId: Long)

    fun getConnectedAps(requestId: Long)

    fun getSavedAps(requestId: Long)

    fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)
}
