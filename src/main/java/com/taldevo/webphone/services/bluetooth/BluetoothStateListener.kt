/*
 * Registers a broadcast receiver for adapter state changes and maps them to a Boolean callback:
 * true once Bluetooth is on, false once it is off. startListening stores the callback and
 * registers the receiver, and stopListening unregisters it and drops the callback. The two calls
 * must be paired, because unregistering a receiver that is not registered throws.
 */
package com.taldevo.webphone.services.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log.Logger2
import app.receiver.registerExportedReceiver

/**
 * Listens to Bluetooth state changes (turn on and off)
 */
class BluetoothStateListener(private val context: Context) {
    companion object {
        const val TAG = "BluetoothStateListener"
    }

    private var stateCallback: ((Boolean) -> Unit)? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Transitional states such as turning on or turning off fall to the empty branch
                // and are ignored. So does a missing extra, which defaults to ERROR.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> {
                        Logger2.logDebug(TAG, "Bluetooth turned on")
                        stateCallback?.invoke(true)
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        Logger2.logDebug(TAG, "Bluetooth turned off")
                        stateCallback?.invoke(false)
                    }
                    else -> {}
                }
            }
        }
    }

    fun startListening(callback: ((Boolean) -> Unit)?) {
        Logger2.logDebug(TAG, "startListening")
        // The callback is set before registering. Passing null still registers the receiver, but
        // no one is notified.
        stateCallback = callback
        context.registerExportedReceiver(
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
        )
    }

    fun stopListening() {
        Logger2.logDebug(TAG, "stopListening")
        context.unregisterReceiver(receiver)
        stateCallback = null
    }
}
