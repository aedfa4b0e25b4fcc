package com.taldevo.ble

import android.bluetooth.BluetoothDevice
import java.util.UUID

/**
 * The remoteDevice and requestIdValue identify the request that a later sendResponse must answer.
 */
data class GattRequest(
    val remoteDevice: BluetoothDevice,
    val characteristicUuid: UUID,
    val requestIdValue: Int
)
