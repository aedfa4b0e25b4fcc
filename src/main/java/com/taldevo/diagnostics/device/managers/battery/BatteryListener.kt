package com.taldevo.diagnostics.device.managers.battery

fun interface BatteryListener {
    fun onBatteryChanged(batteryInfo: BatteryInfo)
}
