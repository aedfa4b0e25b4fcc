/*
 * Wraps another HubSession and reads names from the pairing config first, falling back to the
 * wrapped session when the stored value is empty. Setters write only to the pairing config.
 * Listener, connect and refresh calls pass straight through, and the discovery calls clear a
 * stored name before forwarding.
 */
package com.taldevo.webphone.session

import com.taldevo.webphone.services.pairing.PairingConfigImpl

/**
 * CachedConnectionNameDataSource caches connection names in the pairing config and falls back
 * to the wrapped data source when nothing is cached.
 */
class CachedConnectionNameDataSource(
    private val connectionNameSource: HubSession,
    private val pairConfig: PairingConfigImpl
) : HubSession {

    override fun addListener(listener: HubSession.HubListener) {
        connectionNameSource.addListener(listener)
    }

    /**
     * An empty stored peer name counts as nothing stored, so the wrapped session's hub id is
     * returned instead.
     */
    override fun getHubId(): String = pairConfig.peerName.ifEmpty {
        connectionNameSource.getHubId()
    }

    /**
     * The id is stored as the config's hub name, which is the value getHubName reads back.
     */
    override fun setHubId(name: String) {
        pairConfig.setHubName(name)
    }

    override fun setHubName(name: String) {
        pairConfig.setPeerName(name)
    }

    override fun getHubName(): String = pairConfig.hubName.ifEmpty {
        connectionNameSource.getHubName()
    }

    override fun connect() {
        connectionNameSource.connect()
    }

    override fun setHubListener(listener: HubSession.HubListener) {
        connectionNameSource.setHubListener(listener)
    }

    override fun startDiscovery() {
        // Clearing the stored hub name makes getHubName fall back to the wrapped session until a
        // name is set again.
        pairConfig.setHubName("")
        connectionNameSource.startDiscovery()
    }

    override fun stopDiscovery() {
        pairConfig.setPeerName("")
        connectionNameSource.stopDiscovery()
    }

    override fun refresh() {
        connectionNameSource.refresh()
    }
}
