package com.taldevo.ble

import android.bluetooth.BluetoothDevice
import java.util.UUID

/**
 * The device and requestId identify the request that a later sendResponse must answer.
 */
data class GattRequest(
    val device: BluetoothDevice,
    val uuid: UUID,
    val requestId: Int
)
