/*
 * Starts and stops BLE advertising with whatever settings and data the given
 * AdvertiseConfigProvider holds at call time, so the provider must be initialized before
 * startAdvertising. The outcome arrives asynchronously through advertiseCallback, which passes
 * success or failure to the callback stored by the latest startAdvertising call.
 */
package com.taldevo.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import app.log.Logger2

@SuppressLint("MissingPermission")
class BleServer(context: Context, private val bleConnectionClient: AdvertiseConfigProvider) {
    companion object {
        const val TAG = "BleServer"
    }

    /**
     * Constructor
     */
    init {
        Logger2.logDebug(TAG, "init")
    }

    /**
     * Bluetooth essentials
     */
    private val bluetoothAdapter: BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val bluetoothLeAdvertiser: BluetoothLeAdvertiser = bluetoothAdapter.bluetoothLeAdvertiser
    private var startCallback: ((Boolean) -> Unit)? = null

    /**
     * A single shared instance is needed because stopAdvertising identifies the advertising to
     * stop by this same callback object.
     */
    private val advertiseCallback: AdvertiseCallback = object : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {
            Logger2.logError(TAG, "onStartFailure: errorCode = $errorCode")
            startCallback?.invoke(false)
        }

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            Logger2.logDebug(TAG, "onStartSuccess: settingsInEffect = $settingsInEffect")

            startCallback?.invoke(true)
        }
    }

    fun startAdvertising(callback: (Boolean) -> Unit) {
        Logger2.logDebug(TAG, "startAdvertising")
        // Replaces any earlier callback; it is never cleared, so it stays referenced until the
        // next start.
        startCallback = callback
        bluetoothLeAdvertiser.startAdvertising(
            bleConnectionClient.advertiseSettings,
            bleConnectionClient.advertiseData,
            advertiseCallback
        )
    }

    fun stopAdvertising() {
        Logger2.logDebug(TAG, "stopAdvertising")
        bluetoothLeAdvertiser.stopAdvertising(advertiseCallback)
    }
}
