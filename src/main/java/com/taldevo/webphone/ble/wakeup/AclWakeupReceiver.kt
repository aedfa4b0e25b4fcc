/*
 * Handles an incoming broadcast by checking, in order, that it has an action, that Bluetooth
 * permissions are held and that pairing is verified. It then turns the intent into an event and
 * passes it to a wakeup handler. Each failed check returns early, so the extractor and handler run
 * only when all three pass.
 */
package com.taldevo.webphone.ble.wakeup

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger2
import melrafen.BleWakeupFactory
import melrafen.EventExtractor
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.setup.PermissionsProvider

class AclWakeupReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent?) {
        Logger2.logDebug(TAG, "onReceive: ${intent?.toURI()}")
        // Covers both a null intent and one without an action; after this check intent is
        // non-null.
        if (intent?.action == null) {
            Logger2.logDebug(TAG, "onReceive: null intent")
            return
        }
        if (!PermissionsProvider(
                context,
                FeaturesFactory.getFeatures(context)
            ).hasBluetoothPermissions()
        ) {
            Logger2.logError(TAG, "onReceive: permissions not granted")
            return
        }
        // An unverified pairing drops the broadcast without logging, unlike the other early
        // returns.
        if (!PairingConfigImpl().isVerified()) {
            return
        }
        intent.extras?.keySet()?.forEach {
            Logger2.logDebug(TAG, "key: $it, value: ${intent.extras?.get(it)}")
        }
        val event = EventExtractor().extractEvent(intent)
        if (event == null) {
            Logger2.logError(TAG, "onReceive: no event")
            return
        }
        Logger2.logDebug(TAG, "onReceive event: $event")
        BleWakeupFactory().create(context).handleEvent(event)
    }

    companion object {
        const val TAG = "AclWakeupReceiver"
    }
}
