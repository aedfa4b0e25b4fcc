/*
 * Sends start and stop commands to BleSessionService as explicit intents through startService,
 * with one action string per command. Only the ad hoc start carries an extra, the UUID of the
 * session. The ad hoc stop, plain start, plain stop and stop-all commands carry only their action
 * and name no particular session.
 */
package com.taldevo.webphone.services.bluetooth

import android.content.Context
import android.content.Intent
import com.taldevo.webphone.ble.BleSessionService

class BleLauncher(private val context: Context) {
    fun startAdhocSession(uuid: String) {
        // start ble session
        val intent = Intent(
            context,
            BleSessionService::class.java,
        )
        intent.action = "com.taldevo.webphone.ble.ACTION_START_SESSION_ADHOC"
        intent.putExtra("com.taldevo.webphone.ble.EXTRA_UUID_ADHOC", uuid)
        // startService only delivers the intent. The session itself is started or stopped by
        // BleSessionService when it handles the action.
        context.startService(intent)
    }

    fun stopAdhocSession() {
        // stop ble session
        val intent = Intent(
            context,
            BleSessionService::class.java,
        )
        intent.action = "com.taldevo.webphone.ble.ACTION_STOP_SESSION_ADHOC"
        context.startService(intent)
    }

    fun startSession() {
        // start ble session
        val intent = Intent(
            context,
            BleSessionService::class.java,
        )
        intent.action = "com.taldevo.webphone.ble.ACTION_START_SESSION"
        context.startService(intent)
    }

    fun stopSession() {
        // stop ble session
        val intent = Intent(
            context,
            BleSessionService::class.java,
        )
        intent.action = "com.taldevo.webphone.ble.ACTION_STOP_SESSION"
        context.startService(intent)
    }

    fun stopAllSessions() {
        // stop all ble sessions
        val intent = Intent(
            context,
            BleSessionService::class.java,
        )
        // Unlike stopSession and stopAdhocSession, this single action covers every session at
        // once.
        intent.action = "com.taldevo.webphone.ble.ACTION_STOP_ALL_SESSIONS"
        context.startService(intent)
    }
}
