package com.taldevo.diagnostics.device.managers.battery

/**
 * Built from a single battery broadcast. Only capacity comes from BatteryManager properties
 * instead of the intent. health, plugged and batteryStatus hold BatteryConverter results.
 */
data class BatteryInfo(
    /**
     * The health indicator summarizing the condition of the battery.
     */
    val health: Int,
    /**
     * The current battery level as integer percentage of 0% to 100% (inclusive).
     *
     * Level can be -1 when the current battery level is unknown.
     */
    val level: Int,
    /**
     * The power source used to charge the battery.
     */
    val plugged: Int,
    /**
     * The current status of the battery.
     */
    val batteryStatus: Int,
    /**
     * The technology of the current battery.
     */
    val technology: String,
    /**
     * The current charge voltage of the battery.
     */
    val voltage: Voltage,
    /**
     * The current charge capacity of the battery.
     */
    val capacity: Capacity,
    /**
     * The temperature of the battery.
     */
    val temperature: Temperature,
)
