/*
 * Starts and stops BLE advertising of a service whose UUID arrives as a string at start time.
 * startAdvertisingAdHoc checks the UUID, builds and initializes an ad-hoc connection client, and
 * hands it to a BleServer that advertises it. The isAdvertising flag and the advertiser field
 * record the running session. stopAdvertising clears both, and the advertise callback calls it
 * when the advertiser reports failure.
 */
package com.taldevo.webphone.ble

import android.annotation.SuppressLint
import app.log.Logger2
import com.taldevo.ble.BlePersistentConnectionClient
import com.taldevo.ble.BleServer
import java.util.UUID

/**
 * Advertises an ad-hoc BLE service for a UUID given at start.
 */
@SuppressLint("MissingPermission")
class BleAdHocSessionController(private val bleServerFactory: BleComponentFactory) {
    private var isAdvertising = false
    private var advertiser: BleServer? = null
    private var gattServer: BlePersistentConnectionClient? = null
    /**
     * A false status tears the session down, so isAdvertising does not block a later start.
     */
    private val advertiseCallback: (Boolean) -> Unit = { status: Boolean ->
        Logger2.logDebug(TAG, "advertiseCallback: $status")
        if (status.not()) {
            stopAdvertising()
        }
    }

    fun startAdvertisingAdHoc(serviceUuid: String?) {
        if (serviceUuid == null) {
            Logger2.logError(TAG, "adhoc uuid null")
            return
        }

        // A second start while a session runs is ignored, even with a different UUID.
        if (isAdvertising) {
            Logger2.logDebug(TAG, "startAdvertising: already advertising")
            return
        }

        // A malformed string makes fromString throw, and the method returns before anything is
        // created.
        val serviceUuidObj: UUID = try {
            UUID.fromString(serviceUuid)
        } catch (e: IllegalArgumentException) {
            Logger2.logError(TAG, "adhoc uuid invalid: $e")
            return
        }
        val bleServerInitializer = bleServerFactory.createServiceClient(serviceUuidObj)
        try {
            bleServerInitializer.initialize()
            val advertiser = bleServerFactory.createConnectionClient(bleServerInitializer)
            advertiser.startAdvertising(advertiseCallback)
            this.advertiser = advertiser
            isAdvertising = true
        } catch (e: Exception) {
            Logger2.logError(TAG, "startAdvertisingAdHoc: $e")
            e.printStackTrace()
            advertiser = null
            gattServer = null
            isAdvertising = false
        }
    }

    fun stopAdvertising() {
        Logger2.logDebug(TAG, "stopAdvertising")
        isAdvertising = false
        advertiser?.stopAdvertising()
        advertiser = null
        gattServer?.release()
        gattServer = null
    }

    companion object {
        const val TAG = "BleAdHocSessionController"
    }
}
