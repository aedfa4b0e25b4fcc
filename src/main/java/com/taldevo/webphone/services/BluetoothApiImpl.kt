/*
 * Adapts the device's Bluetooth adapter to the ToggleController interface. On/off state comes from
 * isEnabled and "running" comes from discoverability, while the two actions only send requests
 * through BluetoothLauncher. start registers with BluetoothStateListener and forwards each enabled
 * change to the callback set through setOnStateChanged. stop unregisters and drops that callback.
 * From Android S on, reading the name and requesting enable both depend on the Bluetooth connect
 * permission.
 */
package com.taldevo.webphone.services

import android.annotation.SuppressLint
import android.os.Build
import app.log.Logger2
import com.taldevo.webphone.services.ToggleController.ToggleState
import com.taldevo.webphone.services.bluetooth.BluetoothLauncher
import com.taldevo.webphone.services.bluetooth.BluetoothStateListener
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.setup.PermissionsProvider

class BluetoothApiImpl(
    private val bluetoothProvider: DefaultBluetoothStatus,
    private val permissionsProvider: PermissionsProvider,
    private val bluetoothLauncher: BluetoothLauncher,
    private val bluetoothStateListener: BluetoothStateListener
) : ToggleController {
    companion object {
        const val LOG_TAG = "BluetoothApi"
    }

    /**
     * Read at each state event through a null-safe call, so events that arrive while it is null
     * are dropped; stop resets it to null.
     */
    private var stateListener: ((Boolean) -> Unit)? = null

    @SuppressLint("MissingPermission")
    private fun getBluetoothName(): String {
        return try {
            // A null name makes the !! operator throw, which the catch below handles, so a null
            // name and any provider failure both give an empty string.
            bluetoothProvider.getDeviceName()!!
        } catch (e: Throwable) {
            Logger2.logError(LOG_TAG, "failed to get name: ${e.message}")
            ""
        }
    }

    override fun clearState() {
        Logger2.logDebug(LOG_TAG, "startBluetoothDiscovery")
        // Only sends a discoverability request and does not wait for the outcome, so the result is
        // not reported here.
        bluetoothLauncher.requestDiscoverable()
    }

    override fun setOnStateChanged(listener: ((Boolean) -> Unit)?) {
        stateListener = listener
    }

    @SuppressLint("MissingPermission")
    override fun isRunning(): Boolean {
        val isBluetoothDiscoverable = bluetoothProvider.isDiscoverable()
        Logger2.logDebug(LOG_TAG, "isBluetoothDiscoverable: $isBluetoothDiscoverable")
        return isBluetoothDiscoverable
    }

    override fun getState(): ToggleState {
        val isBluetoothEnabled = bluetoothProvider.isEnabled()
        Logger2.logDebug(LOG_TAG, "getBluetoothState: $isBluetoothEnabled")
        return if (isBluetoothEnabled) {
            ToggleState.On
        } else {
            ToggleState.Off
        }
    }

    override fun restart() {
        // The runtime connect permission exists only from S on, so older versions skip the check;
        // on S and later a missing grant throws before any enable request is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !permissionsProvider.hasBluetoothConnectPermission()) {
            throw IllegalStateException("missing bt connect permission")
        }
        bluetoothLauncher.requestEnable()
    }

    override fun getDisplayName(): String {
        // Example: on API 30 the name is read directly; on API 31 (S) without the grant the result
        // is an empty string, the same value a failed read gives.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Logger2.logDebug(
                LOG_TAG,
                "getDiscoverableName: old sdk, accessing bt name directly"
            )
            getBluetoothName()
        } else {
            if (permissionsProvider.hasBluetoothConnectPermission()) {
                Logger2.logDebug(
                    LOG_TAG,
                    "getDiscoverableName: accessing bt name with permission granted"
                )
                getBluetoothName()
            } else {
                Logger2.logError(LOG_TAG, "missing bt connect permission")
                ""
            }
        }
    }

    override fun start() {
        // The lambda reads stateListener at each event, so a callback set after start still
        // receives later changes.
        bluetoothStateListener.startListening { isEnabled ->
            Logger2.logDebug(LOG_TAG, "onBluetoothStateChanged: $isEnabled")
            stateListener?.invoke(isEnabled)
        }
    }

    override fun stop() {
        bluetoothStateListener.stopListening()
        stateListener = null
    }
}
