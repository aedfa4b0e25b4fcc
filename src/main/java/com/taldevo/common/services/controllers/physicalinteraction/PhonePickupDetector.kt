/*
 * Reports movement of the device through the accelerometer. The base class calls onStart when the
 * first callback registers and onStop when the last one leaves. Between those calls the listener
 * forwards samples to PhonePickupSensorProcessor, which calls notifyCallbacks when it detects
 * movement. A device without an accelerometer only logs errors.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.log.Logger2

internal class PhonePickupDetector(context: Context) : PhysicalInteractionDetectorBase() {
    companion object {
        const val TAG2 = "PhonePickupDetector"
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var registered = false
    private val sensorProcessor = PhonePickupSensorProcessor { notifyCallbacks() }

    override fun onStart() {
        Logger2.logDebug(TAG2, "start")
        if (sensor == null) {
            Logger2.logError(TAG2, "start: sensor is null")
            return
        }
        // Clearing the filter state here stops gravity values left from an earlier session from
        // producing a false detection on the first new sample.
        sensorProcessor.reset()
        registered = sensorManager.registerListener(
            sensorProcessor,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
    }

    override fun onStop() {
        Logger2.logDebug(TAG2, "stop")
        sensor ?: run {
            Logger2.logError(TAG2, "stop: sensor is null")
            return
        }
        // The registered flag makes a repeated onStop harmless. The base class can call onStop
        // again when an unregister leaves the set empty.
        if (registered) {
            sensorManager.unregisterListener(sensorProcessor)
            registered = false
        }
    }
}
