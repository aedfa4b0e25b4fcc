/*
 * Holds the BLE advertising configuration for one service UUID. initialize fills advertiseSettings
 * and advertiseData, release sets both back to null, and readers get them through
 * AdvertiseConfigProvider.
 */
package com.taldevo.ble

import android.Manifest
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid
import androidx.annotation.RequiresPermission
import app.log.Logger2
import java.util.UUID

class BleAdHocConnectionClient(private val serviceUuid: UUID) : AdvertiseConfigProvider {
    companion object {
        const val TAG = "BleAdHocConnectionClient"
    }

    override var advertiseSettings: AdvertiseSettings? = null
        private set
    override var advertiseData: AdvertiseData? = null
        private set
    /**
     * The payload carries only the service UUID, which a scanner can filter on.
     */
    private fun buildAdvertiseData(): AdvertiseData {
        return AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid(serviceUuid))
            .build()
    }

    /**
     * Uses low-latency, connectable advertising at low transmit power; a timeout of 0 means
     * advertising runs until it is stopped rather than ending after a time limit.
     */
    private fun buildAdvertiseSettings(): AdvertiseSettings {
        return AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(true)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
            .build()
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun initialize() {
        Logger2.logDebug(TAG, "init")
        advertiseSettings = buildAdvertiseSettings()
        advertiseData = buildAdvertiseData()
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun release() {
        Logger2.logDebug(TAG, "release")
        advertiseSettings = null
        advertiseData = null
    }
}
