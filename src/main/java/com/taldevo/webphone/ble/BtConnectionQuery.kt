/*
 * Lists the addresses of bonded Bluetooth devices that currently report being connected;
 * BleServerStartup checks the stored companion address against this list.
 */
package com.taldevo.webphone.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.annotation.RequiresPermission
import app.log.Logger2

class BtConnectionQuery(context: Context) {
    companion object {
        const val TAG = "BtConnectionQuery"
    }

    private val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    // BluetoothDevice.isConnected is not public API, so it is called by reflection
    private fun isDeviceConnected(device: BluetoothDevice): Boolean {
        // Any failure, such as a missing method or a thrown exception, and any result that is not
        // a Boolean counts as not connected.
        return runCatching {
            val method = device.javaClass.getMethod("isConnected")
            val result = method.invoke(device) as? Boolean
            result ?: false
        }.getOrDefault(false)
    }

    @RequiresPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
    fun getConnectedDeviceAddresses(): List<String> {
        // A null bonded set gives an empty result instead of an exception.
        val bondedDevices = bluetoothManager.adapter.bondedDevices ?: emptySet()
        Logger2.logDebug(TAG, "paired devices count: ${bondedDevices.size}")
        // Each bonded device costs one reflective call, so the work grows with the number of
        // paired devices.
        val connectedDevices = bondedDevices.filter {
            isDeviceConnected(it)
        }
        return connectedDevices.map { it.address }.also { filtered ->
            Logger2.logDebug(TAG, "connected devices: ${Logger2.describe(filtered)}")
        }
    }
}
