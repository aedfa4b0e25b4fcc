/*
 * Keeps a hub name and a connection name in memory, each with its own listener that is told about
 * changes. Non-empty names are also written to a pairing config this object creates. getOrCreate
 * hands out one instance for the process. The two names are set, read and cleared independently.
 */
package com.taldevo.webphone.session

import android.content.Context
import com.taldevo.webphone.R
import com.taldevo.webphone.services.pairing.PairingConfigImpl

/**
 * ConnectionNameDataSource is the data source of the raw connection name.
 */
class ConnectionNameDataSource(context: Context) : HubSession {
    /**
     * Returned by getHubName whenever hubName is empty, for example before any setHubId call or
     * after startDiscovery.
     */
    private val defaultHubName = context.getString(R.string.name_not_found)
    private var hubName: String = ""
    private val pairConfig = PairingConfigImpl()

    override fun addListener(listener: HubSession.HubListener) {
        connectionNameListener = listener
    }

    override fun getHubId(): String = connectionName

    override fun setHubId(name: String) {
        hubName = name
        // An empty name is kept in memory and reported to the listener but is not written to the
        // pairing config, so the stored value stays as it was.
        if (name.isNotEmpty()) {
            pairConfig.setHubName(name)
        }
        hubNameListener?.onHubNameChanged(hubName)
    }

    override fun setHubName(name: String) {
        connectionName = name
        if (connectionName.isNotEmpty()) {
            pairConfig.setPeerName(name)
        }
        connectionNameListener?.onHubNameChanged(connectionName)
    }

    override fun getHubName(): String {
        return hubName.ifEmpty { defaultHubName }
    }

    private var connectionName = ""
    private var hubNameListener: HubSession.HubListener? = null
    private var connectionNameListener: HubSession.HubListener? = null
    override fun connect() {
        connectionNameListener = null
    }

    override fun setHubListener(listener: HubSession.HubListener) {
        hubNameListener = listener
    }

    override fun startDiscovery() {
        hubName = ""
    }

    override fun stopDiscovery() {
        connectionName = ""
    }

    override fun refresh() {
        hubNameListener = null
    }

    companion object {
        private var instance: ConnectionNameDataSource? = null

        /**
         * Only the first call's context is used, to resolve the default name, and later calls
         * return that same instance whatever context they pass.
         */
        fun getOrCreate(context: Context): ConnectionNameDataSource {
            if (instance == null) {
                instance = ConnectionNameDataSource(context)
            }
            return instance!!
        }
    }
}
