/*
 * Declares the contract for a Bluetooth LE GATT service. It covers the lifecycle calls, reports
 * Stopped or Started state through getState or a nullable listener, takes adapter state updates
 * and checks connections by UUID.
 */
package com.taldevo.webphone.services

import com.taldevo.webphone.services.bluetooth.GattCharacteristicData

interface BleServiceController {
    fun getState(): ServiceState
    fun getGattService(): GattService

    fun start()
    fun refresh()
    fun stop()
    fun release()
    fun setStateListener(listener: ((ServiceState) -> Unit)?)

    fun updateBluetoothState(adapterState: BluetoothState2): Boolean

    /**
     * Pairs one service UUID string with the characteristics that service exposes.
     */
    data class GattService(val serviceUuid: String, val characteristics: List<GattCharacteristicData>)

    fun isConnected(uuid: String): Boolean

    enum class ServiceState {
        Stopped,
        Started
    }

    enum class BluetoothState2 {
        Enabled,
        Disabled,
        Undefined
    }
}
