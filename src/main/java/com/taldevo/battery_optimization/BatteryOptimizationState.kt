/*
 * Reports whether PowerManager currently lists this app's package as exempt from battery
 * optimizations, querying the system service afresh on each call.
 */
package com.taldevo.battery_optimization

import android.content.Context
import android.os.PowerManager

class BatteryOptimizationState(private val context: Context) {
    fun isIgnoringBatteryOptimizations2(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
