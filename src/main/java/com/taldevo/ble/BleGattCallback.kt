/*
 * Adapts Android GATT server callbacks into calls on the six lambdas passed in. Each read or write
 * request for a characteristic or descriptor is wrapped in a GattRequest that holds the device,
 * UUID and request id, then forwarded to the matching handler. No response is sent here, so the
 * receiving handler holds what a later response needs. Requests with a null device or attribute
 * are logged and dropped. Connection changes reach onConnected or onDisconnected only when the
 * status is GATT_SUCCESS.
 */
package com.taldevo.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile
import app.log.Logger2

class BleGattCallback(
        private val onRead: (GattRequest) -> Unit,
        private val onWrite: (GattRequest, ByteArray?) -> Unit,
        private val onConnected: (BluetoothDevice) -> Unit,
        private val onDisconnected: (BluetoothDevice) -> Unit,
        private val onDescRead: (GattRequest) -> Unit,
        private val onDescWrite: (GattRequest, ByteArray?) -> Unit
) : BluetoothGattServerCallback() {
    companion object {
        const val TAG = "GattCallback"
    }

    override fun onCharacteristicReadRequest(
            device: BluetoothDevice?,
            requestId: Int,
            offset: Int,
            characteristic: BluetoothGattCharacteristic?
    ) {
        Logger2.logDebug(TAG, "onCharacteristicReadRequest: requestId = $requestId, characteristic = ${characteristic?.uuid}")
        if (device != null && characteristic != null) {
            // The offset is not forwarded, so a read at offset 20 reaches onRead exactly like a
            // read at offset 0.
            onRead(GattRequest(device, characteristic.uuid, requestId))
        } else {
            // Reached when either the device or the characteristic is null; the request is only
            // logged and goes to no handler.
            Logger2.logError(TAG, "onCharacteristicReadRequest: device is null")
        }
    }

    override fun onCharacteristicWriteRequest(
            device: BluetoothDevice?,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic?,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray?
    ) {
        Logger2.logInfo(TAG, "onCharacteristicWriteRequest: requestId = $requestId, characteristic = ${characteristic?.uuid}")
        if (device != null && characteristic != null) {
            // preparedWrite, responseNeeded and offset are dropped; the value is passed through as
            // given, null included.
            onWrite(GattRequest(device, characteristic.uuid, requestId), value)
        } else {
            Logger2.logError(TAG, "onCharacteristicWriteRequest: device is null")
        }
    }

    override fun onConnectionStateChange(device: BluetoothDevice?, status: Int, newState: Int) {
        Logger2.logDebug(TAG, "onConnectionStateChange: status = $status, newState = $newState")

        // For example, GATT_SUCCESS with STATE_CONNECTED calls onConnected, while GATT_SUCCESS
        // with any other state calls onDisconnected; a status other than GATT_SUCCESS calls
        // neither, whatever the new state.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED && device != null) {
            onConnected(device)
        } else if (status == BluetoothGatt.GATT_SUCCESS && device != null) {
            onDisconnected(device)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDescriptorReadRequest(device: BluetoothDevice?, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor?) {
        super.onDescriptorReadRequest(device, requestId, offset, descriptor)
        Logger2.logDebug(TAG, "onDescriptorReadRequest: requestId = $requestId, descriptor = ${descriptor?.uuid}")
        if (device != null && descriptor != null) {
            // The descriptor UUID goes into the GattRequest field named characteristicUuid, so
            // handlers cannot tell the two kinds apart from the request alone.
            onDescRead(GattRequest(device, descriptor.uuid, requestId))
        } else {
            Logger2.logError(TAG, "onDescriptorReadRequest: device is null")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDescriptorWriteRequest(device: BluetoothDevice?, requestId: Int, descriptor: BluetoothGattDescriptor?, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray?) {
        super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value)
        // Unlike the characteristic write log, this one prints the full written bytes.
        Logger2.logDebug(TAG, "onDescriptorWriteRequest: requestId = $requestId, descriptor = ${descriptor?.uuid}, value = ${value?.contentToString()}")
        if (device != null && descriptor != null) {
            onDescWrite(GattRequest(device, descriptor.uuid, requestId), value)
        } else {
            Logger2.logError(TAG, "onDescriptorWriteRequest: device is null")
        }
    }
}
