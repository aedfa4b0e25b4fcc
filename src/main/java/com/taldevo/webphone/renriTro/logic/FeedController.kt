/*
 * Ties the feed screen to pairing, session and network state, and turns their changes into alert
 * and unpair callbacks. start must run before events have any effect: it stores the alert handler
 * and unpair listener, registers the session listeners, begins network listening, starts pairing
 * and subscribes to alert changes. stop undoes the session, network and alert registrations and
 * drops the alert handler. Losing the network shows the network alert; regaining it dismisses the
 * network and transfer-timeout alerts and restarts pairing.
 */
package com.taldevo.webphone.renriTro.logic

import app.log.Logger2
import feature.FeatureAvailability
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.pairing.PairingStateListener
import com.taldevo.webphone.session.SessionManagerApi
import com.taldevo.webphone.renriTro.model.alert.AlertDismissListener
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertHandler
import com.taldevo.webphone.renriTro.model.alert.AlertManager
import com.taldevo.webphone.utils.NetworkState
import ui.ServiceController

class FeedController(
    private val pairingStatus: PairingStateListener,
    private val sessionState: SessionManagerApi,
    private val networkState: NetworkState,
    private val feedEntranceCheck: FeatureAvailability,
    private val renriTroAlert: AlertManager,
    private val pairConfig: PairingConfigImpl,
    private val serviceLauncher: ui.ServiceController
) : PairingStateListener.PairingResultListener,
    NetworkState.NetworkStateListener,
    AlertManager.AlertListener {

    private var alertHandler: AlertHandler? = null
    private var unpairListener: AlertDismissListener? = null

    /**
     * Registered next to the caller's listener in start; on each connection callback it resets
     * pairing to not connected and starts pairing again.
     */
    private val sessionStateListener = object : SessionManagerApi.SessionStateListener {
        override fun onConnected(connected: Boolean) {
            pairingStatus.setConnected(false)
            pairingStatus.startPairing()
        }
    }

    /**
     * Every alert change is passed on as a click; nothing happens while no handler is set, as
     * before start or after stop.
     */
    override fun onAlertChanged(alertType: AlertFactory.AlertType) {
        alertHandler?.onAlertClicked(alertType)
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // On reconnect both the network and the transfer-timeout alerts are dismissed; on loss
        // only the network alert is raised.
        if (connected) {
            alertHandler?.onAlertDismissed(AlertFactory.AlertType.NETWORK_ALERT)
            alertHandler?.onAlertDismissed(AlertFactory.AlertType.TRANSFER_TIMEOUT_ALERT)
        } else {
            alertHandler?.onAlertClicked(AlertFactory.AlertType.NETWORK_ALERT)
        }

        // Pairing is restarted only once connectivity is back.
        if (connected) {
            pairingStatus.startPairing()
        }
    }

    override fun onStateChanged(connected: Boolean) {
        // A pairing-state change while offline is handled as a connectivity loss, and nothing else
        // is done.
        if (!networkState.isConnected()) {
            onConnectivityChanged(false)
            return
        }

        // When pairing is lost, the controller subscribes to further pairing state and notifies
        // the unpair listener if start has set one.
        if (!connected) {
            pairingStatus.addStateListener(this)
            unpairListener?.onDismiss()
        }
    }

    /**
     * Connects only when a peer is paired; a published room without one is logged and ignored.
     * (DiscoveryClient, whose DiscoveryListener this was, is not in the build.)
     */
    fun onRoomPublished() {
        if (pairConfig.peerName == null) {
            Logger2.logError(TAG, "received publish room without paired client id")
            return
        }

        serviceLauncher.connect()
    }

    fun isEntranceAllowed(): Boolean {
        return feedEntranceCheck.isAvailable()
    }

    fun isConnected(): Boolean {
        return sessionState.isConnected()
    }

    fun isNetworkAvailable(): Boolean {
        return networkState.isConnected()
    }

    fun isSessionReady(): Boolean {
        return sessionState.isSessionActive()
    }

    /**
     * alertListener may be null, and alert events are then ignored.
     */
    fun start(
        alertListener: AlertHandler?,
        unpairListener: AlertDismissListener,
        sessionStateListener: SessionManagerApi.SessionStateListener,
    ) {
        this.alertHandler = alertListener
        this.unpairListener = unpairListener
        sessionState.addListener(sessionStateListener)
        sessionState.addListener(this.sessionStateListener)
        networkState.startListening(this)
        pairingStatus.removeStateListener(this)
        pairingStatus.startPairing()
        renriTroAlert.setListener(this)
    }

    /**
     * The caller must pass the same session listener it gave to start, or it stays registered;
     * unpairListener is kept.
     */
    fun stop(mSessionStateListener: SessionManagerApi.SessionStateListener) {
        alertHandler = null
        sessionState.removeListener(mSessionStateListener)
        sessionState.removeListener(this.sessionStateListener)
        networkState.stopListening()
        pairingStatus.addStateListener(this)
        renriTroAlert.clearListener()
    }

    companion object {
        const val TAG = "FeedController"
    }
}
