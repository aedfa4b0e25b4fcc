/*
 * Wraps a launcher of BLE advertising sessions behind the BleServiceController interface, and only
 * starts a session when Bluetooth is on and the Bluetooth permissions are held. Persistent
 * advertising is switched through updateBluetoothState, which first writes the verify flag into
 * the pairing config and then starts or stops the session. Ad hoc sessions are started through
 * isConnected and ended through release. getState asks the session controller from the service
 * locator on each call. start subscribes to the session event bus and forwards Started and Stopped
 * to the listener given to setStateListener, and stop cancels that subscription and clears the
 * listener.
 */
package com.taldevo.webphone.services

import android.os.Build
import locator.ServiceLocator
import app.log.Logger2
import com.taldevo.utils.EventBus
import com.taldevo.webphone.ble.BleSessionController
import com.taldevo.webphone.ble.BleUuidProvider
import com.taldevo.webphone.ble.SessionStateHolder
import com.taldevo.webphone.services.bluetooth.BleLauncher
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.services.bluetooth.GattCharacteristicData
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.setup.PermissionsProvider
import kotlinx.coroutines.Job

class BleApi(
    private val bluetoothProvider: DefaultBluetoothStatus,
    private val permissionsProvider: PermissionsProvider,
    private val bleLauncher: BleLauncher,
    private val bleEventBus: EventBus<SessionStateHolder.SessionState>,
    private val pairConfig: PairingConfigImpl,
    private val bleUuidProvider: BleUuidProvider,
) : BleServiceController {

    companion object {
        const val TAG = "BleApi"
    }

    /**
     * Read each time a bus event arrives, so a listener set after start still receives later
     * events; null means events are only logged.
     */
    private var statusListener: ((BleState: BleServiceController.ServiceState) -> Unit)? = null

    /**
     * Subscription created by start; stop cancels it.
     */
    private var advertisingJob: Job? = null

    // check if we can perform BLE operation
    private fun canStartAdvertising(): Boolean {
        // check if ble is on
        if (!bluetoothProvider.isEnabled) {
            Logger2.logError(
                TAG,
                "startBleAdvertising: bluetooth not enabled"
            )
            return false
        }

        // check if has admin permissions
        if (!permissionsProvider.hasBluetoothPermissions()) {
            Logger2.logError(
                TAG,
                "startBleAdvertising: no admin permission to start on SDK level: ${Build.VERSION.SDK_INT}"
            )
            return false
        }
        // Both checks passed: the adapter is enabled and the permissions are granted.
        return true
    }

    /**
     * Always returns true, because stopBleAdvertising returns true without any check.
     */
    private fun disablePersistentAdvertisement(): Boolean {
        Logger2.logDebug(TAG, "disablePersistentBleAdvertisement")
        pairConfig.setVerifyState(false)
        return stopBleAdvertising()
    }

    /**
     * The verify flag is set to true before the preconditions are checked, so it stays true even
     * when the start is refused and false is returned.
     */
    private fun enablePersistentAdvertisement(): Boolean {
        Logger2.logDebug(TAG, "enablePersistentBleAdvertisement")
        pairConfig.setVerifyState(true)
        return startBleAdvertising()
    }

    // starts persistent advertisement
    private fun startBleAdvertising(): Boolean {
        Logger2.logDebug(TAG, "startBleAdvertising")

        if (!canStartAdvertising()) {
            Logger2.logError(TAG, "can't start advertising")
            return false
        }

        Logger2.logDebug(TAG, "startBleAdvertising: starting")
        // True only means a session start was requested; the actual start is reported later as a
        // Started event on the bus.
        bleLauncher.startSession()
        return true
    }

    private fun stopBleAdvertising(): Boolean {
        Logger2.logDebug(TAG, "stopBleAdvertising")
        // Stopping runs without the Bluetooth and permission checks, so it is sent even when the
        // adapter is off.
        bleLauncher.stopSession()
        return true
    }

    override fun release() {
        Logger2.logDebug(
            TAG,
            "stopBleAdvertising"
        )
        // Ends only the ad hoc session; a persistent session started through startSession keeps
        // running.
        bleLauncher.stopAdhocSession()
    }

    override fun getState(): BleServiceController.ServiceState {
        // If no BleSessionController is registered, the state is reported as Stopped.
        val sessionEnabled =
            ServiceLocator.getInstance().getService(BleSessionController::class.java)?.isAdvertising() ?: false
        Logger2.logDebug(
            TAG,
            "getAdvertisingState, isAdvertising: $sessionEnabled"
        )

        val state =
            if (sessionEnabled) {
                BleServiceController.ServiceState.Started
            } else {
                BleServiceController.ServiceState.Stopped
            }
        Logger2.logDebug(TAG, "getAdvertisingState: $state")
        return state
    }

    /**
     * Applies the same preconditions as persistent advertising and then starts an ad hoc session
     * for uuid; true means the start was requested, not that a peer is connected.
     */
    override fun isConnected(uuid: String): Boolean {
        Logger2.logDebug(
            TAG,
            "startAdHocBleAdvertising"
        )

        if (!canStartAdvertising()) {
            Logger2.logError(TAG, "can't start advertising")
            return false
        }

        Logger2.logDebug(
            TAG,
            "startAdHocBleAdvertising: starting"
        )
        bleLauncher.startAdhocSession(
            uuid
        )
        return true
    }

    override fun updateBluetoothState(persistentAdvertisingState: BleServiceController.BluetoothState2): Boolean {
        Logger2.logDebug(
            TAG,
            "setPersistentBleAdvertisingState: $persistentAdvertisingState"
        )

        return when (persistentAdvertisingState) {
            BleServiceController.BluetoothState2.Enabled -> enablePersistentAdvertisement()
            BleServiceController.BluetoothState2.Disabled -> disablePersistentAdvertisement()
            // Undefined changes neither the verify flag nor the session.
            BleServiceController.BluetoothState2.Undefined -> false
        }
    }

    override fun getGattService(): BleServiceController.GattService {
        Logger2.logDebug(
            TAG,
            "getGattService"
        )

        // The four UUIDs are turned into strings; readUuid backs the Read characteristic and
        // characteristicsUuid the Indicate one.
        val config = bleUuidProvider.getUuids()
        val writeUuid = config.writeUuid.toString()
        val notifyReadUuid = config.readUuid.toString()
        val indicateUuid = config.characteristicsUuid.toString()
        val serviceUuid = config.serviceUuid.toString()

        // Always three characteristics, in the order write, read, indicate.
        val charList = listOf(
            GattCharacteristicData(
                uuid = writeUuid,
                operation = GattCharacteristicData.Operation.Write
            ),
            GattCharacteristicData(
                uuid = notifyReadUuid,
                operation = GattCharacteristicData.Operation.Read
            ),
            GattCharacteristicData(
                uuid = indicateUuid,
                operation = GattCharacteristicData.Operation.Indicate
            )
        )

        return BleServiceController.GattService(
            serviceUuid = serviceUuid,
            characteristics = charList
        )
    }

    // switches to the default config; the first time, the server is stopped
    override fun refresh() {
        Logger2.logDebug(
            TAG,
            "setUsingDefaultConfig"
        )
        // When the session is already active, nothing changes, so repeated calls leave the
        // launcher alone.
        if (pairConfig.isSessionActive()) {
            Logger2.logDebug(
                TAG,
                "already using default config"
            )
        } else {
            pairConfig.markPaired()

            Logger2.logDebug(
                TAG,
                "first time using default config - stop server"
            )

            // Stops only the persistent session; the verify flag in pairConfig is not touched
            // here.
            stopBleAdvertising()
        }
    }

    override fun setStateListener(listener: ((BleState: BleServiceController.ServiceState) -> Unit)?) {
        statusListener = listener
    }

    override fun start() {
        advertisingJob = bleEventBus.subscribe {
            // Session states other than Started and Stopped are ignored.
            when (it) {
                is SessionStateHolder.SessionState.Started -> {
                    Logger2.logDebug(
                        TAG,
                        "onAdvertisementStarted"
                    )
                    statusListener?.invoke(BleServiceController.ServiceState.Started)
                }
                is SessionStateHolder.SessionState.Stopped -> {
                    Logger2.logDebug(
                        TAG,
                        "onAdvertisementStopped"
                    )
                    statusListener?.invoke(BleServiceController.ServiceState.Stopped)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun stop() {
        advertisingJob?.cancel()
        statusListener = null
    }
}
