/*
 * Sets up a GATT server for one paired peer together with the advertising parameters that announce
 * its service. start creates a BleDataChannel bound to the paired address and opens the server
 * with the channel's callbacks. It then builds one primary service holding an indicate
 * characteristic plus a read and a write characteristic, and hands the server and the indicate
 * characteristic to the channel. The advertise settings and data become non-null only after start
 * succeeds; release clears them, drops the channel and closes the server.
 */
package com.taldevo.ble

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.annotation.RequiresPermission
import app.log.Logger2
import java.util.UUID

class BlePersistentConnectionClient(
    private val context: Context,
    pairedDevice: String,
    private val serviceUuid: UUID,
    private val characteristicUuid: UUID,
    private val writeUuid: UUID,
    private val readUuid: UUID
) : AdvertiseConfigProvider {
    companion object {
        const val LOG_TAG = "BlePersistentConnectionClient"
        /**
         * Passed both to the channel, which compares descriptor writes against it, and to the
         * descriptor added to the indicate characteristic, so the two always match.
         */
        const val CCCD_UUID = "00002902-0000-1000-8000-00805f9b34fb"
    }
    private val pairedAddress: String = pairedDevice
    /**
     * The cast to a non-null type makes construction throw if the system returns no
     * BluetoothManager.
     */
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private var server: BluetoothGattServer? = null

    /**
     * Non-null only between a successful start and release.
     */
    var channel: BleDataChannel? = null
        private set
    override var advertiseSettings: AdvertiseSettings? = null
        private set
    override var advertiseData: AdvertiseData? = null
        private set

    private fun buildAdvertiseData(): AdvertiseData =
        AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid(serviceUuid))
            .build()

    /**
     * Low-latency, connectable advertising at low transmit power; a timeout of 0 means the
     * platform applies no time limit.
     */
    private fun buildAdvertiseSettings(): AdvertiseSettings =
        AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(true)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
            .build()

    private fun buildCharacteristics(): List<BluetoothGattCharacteristic> {
        // Both characteristics require an encrypted, MITM-protected link before a peer may read or
        // write them.
        val readCharacteristic = BluetoothGattCharacteristic(readUuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM)
        val writeCharacteristic = BluetoothGattCharacteristic(writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM)
        return listOf(readCharacteristic, writeCharacteristic)
    }

    private fun buildNotifyCharacteristic(): BluetoothGattCharacteristic {
        // Indicate-only, which fits sendData's confirmed notify call; peers subscribe by writing
        // the attached descriptor, whose reads and writes also need an encrypted MITM link.
        val characteristic = BluetoothGattCharacteristic(characteristicUuid, BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM)
        characteristic.addDescriptor(
            BluetoothGattDescriptor(
                UUID.fromString(CCCD_UUID),
                BluetoothGattDescriptor.PERMISSION_READ_ENCRYPTED_MITM or BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED_MITM
            )
        )
        return characteristic
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun start(onConnected: (Boolean) -> Unit, onSubscribed: (Boolean) -> Unit) {
        Logger2.logDebug(LOG_TAG, "init")
        val channel = BleDataChannel(CCCD_UUID, pairedAddress)
        channel.setConnectionListener(onConnected)
        channel.setSubscriptionListener(onSubscribed)
        val server = bluetoothManager.openGattServer(context, channel.callbacks)
        // The platform returns null when it cannot open a server; the throw leaves this.channel,
        // server and advertising state unset.
        if (server == null) {
            Logger2.logError(LOG_TAG, "Failed to open GATT server")
            throw IllegalStateException("BLE is turned off")
        }
        // Assigned before the service is added so the channel's responses are not dropped for lack
        // of a server; sendData stays inert until characteristic is set below.
        channel.server = server
        this.channel = channel
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notifyCharacteristic = buildNotifyCharacteristic()
        val characteristics = buildCharacteristics()

        // The indicate characteristic is added first, then the read and write ones in list order.
        service.addCharacteristic(notifyCharacteristic)
        characteristics.forEach {
            service.addCharacteristic(it)
        }
        server.addService(service)
        channel.characteristic = notifyCharacteristic
        this.server = server
        // Built last, so the advertising config is only exposed once the server and its service
        // exist.
        advertiseSettings = buildAdvertiseSettings()
        advertiseData = buildAdvertiseData()
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun release() {
        Logger2.logDebug(LOG_TAG, "release")
        // Clearing the observer means any write still routed to the old channel gets a failure
        // response instead of reaching the previous consumer.
        channel?.clearWriteObserver()
        channel = null
        // Every step is null-safe, so calling release twice, or before start, does nothing beyond
        // logging.
        server?.close()
        server = null
        advertiseSettings = null
        advertiseData = null
    }
}
