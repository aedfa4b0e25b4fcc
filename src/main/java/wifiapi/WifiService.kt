package wifiapi

/** Reaches the running Wi-Fi RPC service; the ready callback fires when it comes or goes. */
interface WifiService {
    fun setReadyCallback(callback: () -> Unit)

    fun getDiscoveredAps(requestId: Long)

    fun getConnectedAps(requestId: Long)

    fun getSavedAps(requestId: Long)

    fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit)

    fun isStarted(): Boolean

    fun start()

    fun stop()
}
