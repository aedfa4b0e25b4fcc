package wifiapi

/** The Wi-Fi networks the phone sees, is connected to and has saved, read between start() and stop(). */
interface RemoteWifiInfo {
    suspend fun getDiscoveredApSsids(): List<String>

    suspend fun getConnectedApSsids(): List<String>

    suspend fun getSavedApSsids(): List<String>

    fun start()

    fun stop()
}
