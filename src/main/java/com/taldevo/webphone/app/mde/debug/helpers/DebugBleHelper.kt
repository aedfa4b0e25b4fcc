/*
 * Debug controls for a Bluetooth LE session. Permission requests are handed to a callback supplied
 * by the caller. The session is started or stopped by sending an intent with an action string to
 * BleSessionService. On construction the helper subscribes to the shared session state, so Started
 * and Stopped changes show up in the debug log.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.content.Context
import android.content.Intent
import com.taldevo.webphone.ble.BleSessionService
import com.taldevo.webphone.ble.SessionStateHolder
import app.log.Logger2

class DebugBleHelper(private val context: Context, private val blePermissionsRequest: () -> Unit) {

    companion object {
        const val TAG = "DebugBleHelper"
    }
    init {
        // Any state other than Started or Stopped is ignored.
        SessionStateHolder.getState().subscribe {
            if (it is SessionStateHolder.SessionState.Started) {
                Logger2.logDebug(TAG, "onAdvertisementStarted")
            } else if (it is SessionStateHolder.SessionState.Stopped) {
                Logger2.logDebug(TAG, "onAdvertisementStopped")
            }
        }
    }

    fun requestBlePermissions() {
        blePermissionsRequest.invoke()
    }

    fun startBleSession() {
        val serviceIntent = Intent(
            context,
            BleSessionService::class.java
        )
        serviceIntent.action = "com.taldevo.webphone.ble.ACTION_START_SESSION"
        context.startService(serviceIntent)
    }

    fun stopBleSession() {
        val serviceIntent = Intent(
            context,
            BleSessionService::class.java
        )
        // Start and stop target the same service through startService and differ only in this
        // action string.
        serviceIntent.action = "com.taldevo.webphone.ble.ACTION_STOP_SESSION"
        context.startService(serviceIntent)
    }
}
