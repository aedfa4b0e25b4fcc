package wifiapi

/** SSIDs of the access points the connected PC sees, has saved, or is connected to. */
interface RemoteWifiInfo {
    suspend fun getDiscoveredApSsids(): List<String>

    suspend fun getConnectedApSsids(): List<String>

    suspend fun getSavedApSsids(): List<String>

    fun start()

    fun stop()
}
