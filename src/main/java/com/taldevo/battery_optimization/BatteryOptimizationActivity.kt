/*
 * Asks, with no UI of its own, for the app to be exempted from battery optimization and reports
 * the outcome as an activity result. The first onResume either finishes at once with
 * RESULT_GRANTED or opens the system request. The next onResume, after the user comes back, reads
 * the power state again and finishes with RESULT_GRANTED or RESULT_DENIED.
 */
package com.taldevo.battery_optimization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.log.Logger2

class BatteryOptimizationActivity : Activity() {
    private var launchedSettings = false
    private lateinit var batteryOptimizationState: BatteryOptimizationState

    private fun finishWithResult() {
        // The result reflects the state read now, not anything the settings screen returned.
        val granted = if (batteryOptimizationState.isIgnoringBatteryOptimizations2()) RESULT_GRANTED else RESULT_DENIED
        Logger2.logDebug(TAG, "granted: $granted")
        setResult(granted)
        finish()
    }

    private fun requestBatteryOptimization() {
        if (batteryOptimizationState.isIgnoringBatteryOptimizations2()) {
            Logger2.logDebug(TAG, "optimization granted")
            finishWithResult()
        } else {
            Logger2.logDebug(TAG, "launch")
            // This is set before starting settings, so the onResume that follows the user's return
            // finishes instead of launching the request again.
            launchedSettings = true
            startActivity(
                BatteryOptimizationIntents(applicationContext).getBatteryOptimizationIntent()
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        batteryOptimizationState = BatteryOptimizationState(applicationContext)
    }

    override fun onResume() {
        super.onResume()
        Logger2.logDebug(TAG, "onResume")
        if (launchedSettings) {
            finishWithResult()
            return
        }
        requestBatteryOptimization()
    }

    companion object {
        const val TAG = "BatteryOptimizationActivity"

        const val RESULT_GRANTED = 101
        const val RESULT_DENIED = 901
    }
}
