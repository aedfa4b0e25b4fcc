package com.taldevo.ble

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings

/**
 * What a BLE client advertises: BleServer starts advertising with these. Both are null while the
 * client is not started.
 */
interface AdvertiseConfigProvider {
    val advertiseSettings: AdvertiseSettings?
    val advertiseData: AdvertiseData?
}
