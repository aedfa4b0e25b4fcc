/*
 * Serves one paired peer through a GATT server: the constructor bundles references to this
 * instance's handlers into a BleGattCallback, and the channel checks the peer's address on
 * connection events, descriptor writes and characteristic writes before changing anything. A
 * descriptor write that enables notifications or indications records the writer as the subscribed
 * device, and sendData pushes bytes only to that device; a disabling write or a disconnect clears
 * it. Incoming payloads go to the write observer, whose boolean picks a success or a failure
 * response. The owner must assign server and characteristic before any response or send can
 * happen.
 */
package com.taldevo.ble

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import androidx.annotation.RequiresPermission
import app.log.Logger2
import java.util.UUID

class BleDataChannel(
    cccd: String,
    pairedDevice: String
) {
    companion object {
        /**
         * Shared zero-length array used as the payload of every failure response, so no array is
         * allocated per error.
         */
        private val EMPTY_BYTES = byteArrayOf()
        /**
         * Returns the same shared instance each time, so callers must not write into it.
         */
        val emptyBytes: ByteArray
            get() = EMPTY_BYTES
        const val TAG = "BleDataChannel"
        const val ACK_BYTE: Byte = 0x20
    }

    /**
     * Parsed once at construction; an unparsable string makes the constructor throw from
     * UUID.fromString.
     */
    private val cccdUuid: UUID = UUID.fromString(cccd)
    /**
     * Both stay null until assigned from outside; while server is null every response is silently
     * dropped, and while characteristic is null sendData does nothing.
     */
    var server: BluetoothGattServer? = null
    var characteristic: BluetoothGattCharacteristic? = null
    /**
     * Set only by an enabling descriptor write from the paired device, and cleared by a disabling
     * write or by that device disconnecting.
     */
    private var subscribedDevice: BluetoothDevice? = null
    private val pairedAddress: String = pairedDevice
    private var writeObserver: ((ByteArray) -> Boolean)? = null
    private var connectionListener: ((Boolean) -> Unit)? = null
    private var subscriptionListener: ((Boolean) -> Unit)? = null
    /**
     * Built during construction from bound references to this instance's six handlers; the owner
     * passes it to openGattServer, which routes server events back here.
     */
    val callbacks: BleGattCallback = BleGattCallback(::onReadReceived, ::onWriteReceived, ::onDeviceConnected, ::onDeviceDisconnected, ::onDescReadReceived, ::onDescWriteReceived)

    /**
     * Exact, case-sensitive string comparison, so the same address in a different letter case
     * counts as a wrong device.
     */
    private fun isWrongDevice(device: BluetoothDevice): Boolean {
        if (pairedAddress != device.address) {
            Logger2.logDebug(TAG, "isPairedDevice: wrong device (${device.address}), paired ($pairedAddress)")
            return true
        }
        return false
    }

    private fun onDeviceConnected(device: BluetoothDevice) {
        Logger2.logDebug(TAG, "onDeviceConnected: device = $device")
        if (isWrongDevice(device)) {
            Logger2.logDebug(TAG, "onDeviceConnected: wrong device")
            return
        }
        connectionListener?.invoke(true)
    }

    private fun onDeviceDisconnected(device: BluetoothDevice) {
        Logger2.logDebug(TAG, "onDeviceDisconnected: device = $device")
        if (isWrongDevice(device)) {
            Logger2.logDebug(TAG, "onDeviceDisconnected: wrong device")
            return
        }
        // Dropping the subscriber stops sendData from targeting a device that is gone until it
        // subscribes again.
        subscribedDevice = null
        connectionListener?.invoke(false)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun sendResponse(gattRequest: GattRequest, data: ByteArray?) {
        // Always reports GATT_SUCCESS at offset 0, echoing the request id so the stack can match
        // the response to its request.
        server?.sendResponse(gattRequest.remoteDevice, gattRequest.requestIdValue, BluetoothGatt.GATT_SUCCESS, 0, data)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun sendErrorResponse(gattRequest: GattRequest) {
        server?.sendResponse(
            gattRequest.remoteDevice,
            gattRequest.requestIdValue,
            BluetoothGatt.GATT_FAILURE,
            /* offset: Integer = */ 0,
            /* data: ByteArray? = */ EMPTY_BYTES
        )
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    internal fun onDescReadReceived(gattRequest: GattRequest) {
        Logger2.logDebug(TAG, "onDescReadReceived: gattRequest = $gattRequest")
        // Descriptor reads get a success response with no value, not the current subscription
        // state.
        sendResponse(gattRequest, null)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    internal fun onDescWriteReceived(gattRequest: GattRequest, bytes: ByteArray?) {
        Logger2.logDebug(TAG, "onDescWriteReceived: gattRequest = $gattRequest, bytes = $bytes")
        // Only writes to the descriptor whose UUID matches the constructor's string are accepted;
        // any other UUID gets a failure response.
        if (cccdUuid != gattRequest.characteristicUuid) {
            Logger2.logError(TAG, "onDescWriteReceived: wrong uuid")
            sendErrorResponse(gattRequest)
            return
        }
        if (isWrongDevice(gattRequest.remoteDevice)) {
            Logger2.logError(TAG, "onDescWriteReceived: wrong device")
            sendErrorResponse(gattRequest)
            return
        }
        when {
            // Notification and indication are treated alike; either makes the writer the
            // subscribed device, replacing any earlier one. A value matching none of the three
            // constants, null included, changes nothing but is still acknowledged below.
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(bytes)
                || BluetoothGattDescriptor.ENABLE_INDICATION_VALUE.contentEquals(bytes) -> {
                Logger2.logDebug(TAG, "subscribe to notifications: ${gattRequest.remoteDevice}")
                subscribedDevice = gattRequest.remoteDevice
                subscriptionListener?.invoke(true)
            }
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE.contentEquals(bytes) -> {
                Logger2.logDebug(TAG, "unsubscribe from notifications: ${gattRequest.remoteDevice}")
                subscribedDevice = null
                subscriptionListener?.invoke(false)
            }
        }
        // Every accepted descriptor write is acknowledged with ACK_BYTE as a single-byte value.
        val ackData: ByteArray = byteArrayOf(ACK_BYTE)
        sendResponse(gattRequest, ackData)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    internal fun onReadReceived(gattRequest: GattRequest) {
        // Characteristic reads are answered with success and no value, whichever device or
        // characteristic is read.
        sendResponse(gattRequest, null)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    internal fun onWriteReceived(gattRequest: GattRequest, bytes: ByteArray?) {
        Logger2.logDebug(TAG, "onWriteReceived: bytes = ${bytes?.size}")
        if (isWrongDevice(gattRequest.remoteDevice)) {
            Logger2.logError(TAG, "onWriteReceived: wrong device")
            sendErrorResponse(gattRequest)
            return
        }
        if (bytes == null) {
            sendErrorResponse(gattRequest)
            return
        }
        // Null when no observer is set, which counts as a rejection just like false: no observer
        // gives null and a failure response, while an observer returning true gives a success
        // response carrying the single byte 0x01.
        val ack = writeObserver?.invoke(bytes)
        if (ack != true) {
            sendErrorResponse(gattRequest)
            return
        }
        sendResponse(gattRequest, byteArrayOf(0x01))
    }

    /**
     * Later writes from the paired device then get failure responses until a new observer is set.
     */
    fun clearWriteObserver() {
        writeObserver = null
    }

    fun setWriteObserver(observer: (ByteArray) -> Boolean) {
        writeObserver = observer
    }

    /**
     * Each setter replaces the previous listener; only one of each kind is held.
     */
    fun setConnectionListener(onDeviceConnectionChanged: (Boolean) -> Unit) {
        connectionListener = onDeviceConnectionChanged
    }

    fun setSubscriptionListener(onDeviceSubscriptionChanged: (Boolean) -> Unit) {
        subscriptionListener = onDeviceSubscriptionChanged
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun sendData(bytes: ByteArray) {
        Logger2.logDebug(TAG, "send, bytes = ${bytes.size}")
        // Returns quietly when no characteristic is assigned or no device is subscribed, so bytes
        // sent before a subscription are dropped, not queued.
        val characteristic = this.characteristic ?: return
        val subscribedDevice = this.subscribedDevice ?: return
        // From API 33 the value travels with the call; earlier versions need it written into the
        // shared characteristic first. The true argument requests a confirmed indication.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            server?.notifyCharacteristicChanged(subscribedDevice, characteristic, true, bytes)
        } else {
            @Suppress("DEPRECATION")
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            server?.notifyCharacteristicChanged(subscribedDevice, characteristic, true)
        }
    }
}
