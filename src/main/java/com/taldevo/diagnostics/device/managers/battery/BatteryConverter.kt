package com.taldevo.diagnostics.device.managers.battery

import android.os.BatteryManager

/**
 * Checks the raw values of the battery broadcast: a known platform code is kept, anything else
 * becomes the platform's "unknown" value (health, status) or 0 (not plugged).
 */
object BatteryConverter {
    private val HEALTH = setOf(
        BatteryManager.BATTERY_HEALTH_GOOD,
        BatteryManager.BATTERY_HEALTH_OVERHEAT,
        BatteryManager.BATTERY_HEALTH_DEAD,
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE,
        BatteryManager.BATTERY_HEALTH_COLD,
    )
    private val PLUGGED = setOf(
        BatteryManager.BATTERY_PLUGGED_AC,
        BatteryManager.BATTERY_PLUGGED_USB,
        BatteryManager.BATTERY_PLUGGED_WIRELESS,
        BatteryManager.BATTERY_PLUGGED_DOCK,
    )
    private val STATUS = setOf(
        BatteryManager.BATTERY_STATUS_CHARGING,
        BatteryManager.BATTERY_STATUS_DISCHARGING,
        BatteryManager.BATTERY_STATUS_NOT_CHARGING,
        BatteryManager.BATTERY_STATUS_FULL,
    )

    fun toHealth(health: Int): Int = if (health in HEALTH) health else BatteryManager.BATTERY_HEALTH_UNKNOWN

    fun toPlugged(plugged: Int): Int = if (plugged in PLUGGED) plugged else 0

    fun toBatteryStatus(status: Int): Int = if (status in STATUS) status else BatteryManager.BATTERY_STATUS_UNKNOWN
}
