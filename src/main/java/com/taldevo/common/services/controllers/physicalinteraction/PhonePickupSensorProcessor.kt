/*
 * Detects movement from accelerometer samples. A low-pass filter tracks gravity on each axis, and
 * subtracting it leaves linear acceleration. Any axis above 1.0 in magnitude calls dispatch. The
 * first sample seeds the gravity estimate, so filter state lives between reset calls.
 * PhonePickupDetector calls reset before every new listener registration.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.abs
import app.log.Logger2

internal class PhonePickupSensorProcessor(private val dispatch: () -> Unit) : SensorEventListener {
    companion object {
        private const val TAG = "PhonePickupSensorProcessor"
        private const val GRAVITY_ALPHA_THRESHOLD = 1.0
        private const val ALPHA = 0.8f
    }

    private val gravity = FloatArray(3)
    private val linearAcceleration = FloatArray(3)
    private var initialized = false

    init {
        reset()
    }

    fun reset() {
        initialized = false
        gravity.fill(0f)
        linearAcceleration.fill(0f)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Seeding gravity with the first sample makes the filter below return that same value, so
        // the first sample gives zero linear acceleration and never dispatches.
        if (!initialized) {
            gravity[0] = event.values[0]
            gravity[1] = event.values[1]
            gravity[2] = event.values[2]
            Logger2.logDebug(TAG, "initializing gravity with first event")
            initialized = true
        }

        // Isolate the force of gravity with the low-pass filter.
        gravity[0] = ALPHA * gravity[0] + (1 - ALPHA) * event.values[0]
        gravity[1] = ALPHA * gravity[1] + (1 - ALPHA) * event.values[1]
        gravity[2] = ALPHA * gravity[2] + (1 - ALPHA) * event.values[2]

        // Remove the gravity contribution with the high-pass filter.
        linearAcceleration[0] = event.values[0] - gravity[0]
        linearAcceleration[1] = event.values[1] - gravity[1]
        linearAcceleration[2] = event.values[2] - gravity[2]

        // Example: gravity z is 9.8 and a sample reads z=12. The filter gives
        // 0.8*9.8+0.2*12=10.24, and 12-10.24=1.76 exceeds 1.0, so dispatch runs. It runs again for
        // every later sample that still exceeds the threshold.
        if (abs(linearAcceleration[0]) > GRAVITY_ALPHA_THRESHOLD ||
            abs(linearAcceleration[1]) > GRAVITY_ALPHA_THRESHOLD ||
            abs(linearAcceleration[2]) > GRAVITY_ALPHA_THRESHOLD
        ) {
            Logger2.logDebug(TAG, "detected")
            dispatch.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing.
    }
}
