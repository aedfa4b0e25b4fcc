/*
 * Starts a ping each time the network goes from disconnected to connected, and calls the service
 * controller's connect once that ping succeeds. start subscribes to network changes; stop cancels
 * any running ping and unsubscribes.
 */
package com.taldevo.webphone.network

import com.taldevo.webphone.utils.NetworkState
import app.log.Logger2
import ui.ServiceController

/**
 * Pings the backend whenever the network comes back and launches the service once it answers.
 */
class DiscoveryConnection(
    private val networkState: NetworkState,
    private val serviceLauncher: ServiceController,
    private val ping: ConnectionController
) {

    /**
     * Starts true, so an initial report of connected triggers no ping; only a later false-to-true
     * change does.
     */
    private var networkConnected: Boolean = true

    private fun connect() {
        Logger2.logDebug(TAG, "connect")
        // Cancels any earlier ping before starting a new one when the network flaps.
        ping.stop()
        ping.start {
            Logger2.logDebug(TAG, "connect: ping succeeded")
            serviceLauncher.connect()
        }
    }

    private fun onNetworkChanged(connected: Boolean) {
        Logger2.logDebug(TAG, "network connected: $connected")
        if (connected && networkConnected != connected) {
            connect()
        }
        networkConnected = connected
    }

    fun start() {
        Logger2.logDebug(TAG, "start")
        networkState.startListening { connected ->
            onNetworkChanged(connected)
        }
    }

    fun stop() {
        Logger2.logDebug(TAG, "stop")
        ping.stop()
        networkState.stopListening()
    }

    companion object {
        const val TAG = "DiscoveryConnection"
    }
}
