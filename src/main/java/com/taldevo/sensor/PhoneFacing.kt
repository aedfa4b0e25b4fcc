/*
 * Classifies the device as facing up, facing down or in between from accelerometer readings, and
 * reports each change through a callback. start stores the callback and registers the sensor
 * listener, and stop clears the callback and unregisters the listener. The last facing is kept
 * across stop and start, so after a restart nothing is reported until the state differs from the
 * one last seen.
 */
package com.taldevo.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

class PhoneFacing(context: Context) {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    enum class Facing {
        FACING_UP,
        FACING_DOWN,
        INTERMEDIATE,
        UNKNOWN
    }

    private var callback: ((event: Facing) -> Unit)? = null
    private var facing: Facing = Facing.UNKNOWN
    fun start(callback: ((event: Facing) -> Unit)?) {
        this.callback = callback
        sensorManager.registerListener(
            listener,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun stop() {
        callback = null
        sensorManager.unregisterListener(listener)
    }

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            Log.v(TAG, "onSensorChanged: event: $event")

            // gravity force on z values
            // ~9 means facing up
            // ~- 9 means facing down
            // ~0 means vertical
            val threshold = 9f
            // values[2] is the acceleration along the axis out of the screen, which reads about
            // +9.8 when the device lies flat face up. A reading of 9.5 is above the threshold and
            // gives FACING_UP, while 3.0 gives INTERMEDIATE.
            val z: Float = event.values[2]

            val newFacing = when {
                z > threshold -> Facing.FACING_UP
                z < -threshold -> Facing.FACING_DOWN
                else -> Facing.INTERMEDIATE
            }

            if (newFacing != facing) {
                Log.d(TAG, "state changed: $newFacing")
                facing = newFacing
                callback?.invoke(newFacing)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            Log.v(TAG, "onAccuracyChanged: sensor: $sensor, accuracy: $accuracy")
        }
    }

    companion object {
        private const val TAG = "PhoneFacing"
    }
}
