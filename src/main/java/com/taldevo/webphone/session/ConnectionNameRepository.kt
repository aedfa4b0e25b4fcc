/*
 * Exposes a HubSession through the HubTarget interface by forwarding every call unchanged, with
 * pair mapped to the session's connect.
 */
package com.taldevo.webphone.session

/**
 * ConnectionNameRepository is a single shared instance that delegates to a connection name data source.
 */
class ConnectionNameRepository private constructor(private val dataSource: HubSession) : HubTarget {
    override fun getHubId(): String = dataSource.getHubId()

    override fun pair() {
        dataSource.connect()
    }

    override fun setHubListener(listener: HubSession.HubListener) {
        dataSource.setHubListener(listener)
    }

    override fun startDiscovery() {
        dataSource.startDiscovery()
    }

    override fun stopDiscovery() {
        dataSource.stopDiscovery()
    }

    override fun addListener(listener: HubSession.HubListener) {
        dataSource.addListener(listener)
    }

    override fun getHubName(): String {
        return dataSource.getHubName()
    }
    override fun refresh() {
        dataSource.refresh()
    }

    companion object {
        private var instance: ConnectionNameRepository? = null

        /**
         * Creation is double-checked under the companion lock. The first data source passed wins,
         * and every later call returns that repository whatever source it is given.
         */
        fun getOrCreate(dataSource: HubSession): ConnectionNameRepository {
            return instance ?: synchronized(this) {
                instance ?: ConnectionNameRepository(dataSource).also { instance = it }
            }
        }
    }
}
