package com.taldevo.diagnostics.device.managers.battery

/** Battery state of the phone, read on demand and reported to listeners on every battery broadcast. */
interface BatteryManager2 {
    fun getBatteryInfo(): BatteryInfo?

    fun addListener(callback: BatteryListener)

    fun removeListener(callback: BatteryListener)

    fun removeAllListeners()
}
