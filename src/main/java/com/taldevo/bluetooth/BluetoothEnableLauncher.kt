/*
 * Starts the system request that asks the user to turn Bluetooth on, and this works from any
 * Context, not only an Activity.
 */
package com.taldevo.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import app.log.Logger2

class BluetoothEnableLauncher(private val context: Context) {
    companion object {
        private const val TAG = "BluetoothEnableLauncher"
    }

    fun launch() {
        // NEW_TASK is required when the context is not an Activity, such as the application
        // context that BluetoothEnableActivity passes in; CLEAR_TASK clears that task before the
        // prompt starts.
        val bluetoothEnableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        try {
            context.startActivity(bluetoothEnableIntent)
        } catch (t: Throwable) {
            Logger2.logError(TAG, "Failed to launch overlay settings")
        }
    }
}
