/*
 * Owns one BLE advertising session: it builds the GATT server from the current UUIDs, advertises
 * through a connection client, and hands the data channel to BleTransport once a peer subscribes.
 * After any startAdvertising or stopAdvertising call, advertisement, bleServer and advertising are
 * either all set or all cleared. Client connection callbacks publish Started or tear the whole
 * session down, while GATT-level disconnects and unsubscribes only stop the transport.
 */
package com.taldevo.webphone.ble

import android.annotation.SuppressLint
import app.log.Logger2
import com.taldevo.ble.BlePersistentConnectionClient
import com.taldevo.ble.BleServer
import com.taldevo.utils.EventBus
import com.taldevo.webphone.ble.SessionStateHolder.SessionState

@SuppressLint("MissingPermission")
class BleSessionController(
    private val bleServerFactory: BleComponentFactory,
    private val bleTransport: BleTransport,
    private val bleEventBus: EventBus<SessionState>,
    private val bleUuidProvider: BleUuidProvider,
) {
    private var bleServer: BleServer? = null
    private var advertisement: BlePersistentConnectionClient? = null
    private var advertising = false
    /**
     * A client-level disconnect runs the full stopAdvertising teardown, which also publishes
     * Stopped on the event bus.
     */
    private val connectionListener: (Boolean) -> Unit = { connected ->
        if (connected) {
            bleEventBus.publish(SessionState.Started)
        } else {
            stopAdvertising()
        }
    }

    fun isAdvertising(): Boolean {
        return advertising
    }

    companion object {
        const val TAG = "BleSessionController"
    }

    /**
     * Only the transport is stopped here; the advertisement and the connection client stay in
     * place.
     */
    private fun onDeviceConnected(isConnected: Boolean) {
        Logger2.logDebug(TAG, "onDeviceConnected: $isConnected")
        if (!isConnected) {
            bleTransport.stopServer()
        }
    }

    private fun onDeviceSubscribed(isSubscribed: Boolean) {
        Logger2.logDebug(TAG, "onDeviceSubscribed: $isSubscribed")
        if (isSubscribed) {
            attachDataChannel()
        } else {
            bleTransport.stopServer()
        }
    }

    /**
     * Does nothing when there is no advertisement or its channel is null.
     */
    private fun attachDataChannel() {
        advertisement?.channel?.also { dataChannel ->
            bleTransport.startServer(dataChannel)
        }
    }

    fun startAdvertising() {
        Logger2.logDebug(TAG, "startAdvertising")
        if (advertising) {
            Logger2.logDebug(TAG, "startAdvertising: already advertising")
            return
        }
        val bleUuid = bleUuidProvider.getUuids()
        Logger2.logDebug(TAG, "using ble uuid: $bleUuid")
        val advertisement =
            bleServerFactory.createGattServer(
                bleUuid.serviceUuid,
                bleUuid.characteristicsUuid,
                bleUuid.writeUuid,
                bleUuid.readUuid,
            )
        // If starting the GATT server, creating the client or starting advertising throws, the
        // GATT server is released and all session fields stay cleared, so a later startAdvertising
        // call can try again.
        val server: BleServer = try {
            advertisement.start(::onDeviceConnected, ::onDeviceSubscribed)
            val server = bleServerFactory.createConnectionClient(advertisement)
            server.startAdvertising(connectionListener)
            server
        } catch (e: Exception) {
            Logger2.logError(TAG, "startAdvertising: $e")
            advertisement.release()
            this.advertisement = null
            this.bleServer = null
            this.advertising = false
            return
        }
        this.advertisement = advertisement
        this.bleServer = server
        this.advertising = true
    }

    /**
     * Runs even when not advertising, and in that case still stops the transport and publishes
     * Stopped.
     */
    fun stopAdvertising() {
        Logger2.logDebug(TAG, "stopAdvertising")
        advertising = false
        bleServer?.stopAdvertising()
        bleServer = null
        advertisement?.release()
        advertisement = null
        bleTransport.stopServer()
        bleEventBus.publish(SessionState.Stopped)
    }
}
