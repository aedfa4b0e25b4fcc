/*
 * Combines screen angles from OrientationEventListener with PhoneFacing into one orientation: a
 * right angle while the device is held upright, or face up or down while it lies flat. Raw degrees
 * are snapped through OrientationProcessor, and both sources feed updateOrientation, which
 * notifies the SensorObserver only when the result changes. Updates reach only a registered
 * listener, and stop clears it, so it must be registered again after stop.
 */
package com.taldevo.sensor

import android.content.Context
import android.view.OrientationEventListener
import app.log.Logger2

class PhysicalOrientation2(
    val context: Context,
    private val phoneFacing: PhoneFacing
) {
    enum class Orientation2 {
        DEGREE_0,
        DEGREE_90,
        DEGREE_180,
        DEGREE_270,
        FACE_UP,
        FACE_DOWN,
        UNKNOWN
    }

    private var listener: SensorObserver? = null
    private var orientationEventListener: OrientationEventListener? = null
    private val orientationProcessor: OrientationProcessor = OrientationProcessor()
    private var lastDegrees = -1
    private var facing: PhoneFacing.Facing = PhoneFacing.Facing.UNKNOWN
    private var orientation = Orientation2.UNKNOWN

    private fun updateDegrees(degrees: Int) {
        listener?.onSensorStatus(degrees)

        // OrientationEventListener reports -1 when the angle is unknown, such as when the device
        // lies flat, so the facing sensor decides the result in that case.
        if (degrees < 0) // invalid degree
        {
            lastDegrees = degrees
            updateOrientation()
            return
        }
        // Snapping uses hysteresis: from 90, a reading of 140 rounds to 180 but is 40 degrees
        // away, beyond the 25-degree margin, so 90 stays, while a reading of 160 switches to 180.
        val newDegrees = orientationProcessor.processOrientation(degrees)
        if (newDegrees != lastDegrees) {
            lastDegrees = newDegrees
            updateOrientation()
        }
    }

    private fun updateFacing(newFacing: PhoneFacing.Facing) {
        if (newFacing != facing) {
            facing = newFacing
            updateOrientation()
        }
    }

    private fun updateOrientation() {
        val newOrientation = when {
            lastDegrees < 0 -> { // PhoneFacing handle
                when (facing) {
                    PhoneFacing.Facing.FACING_UP -> Orientation2.FACE_UP
                    PhoneFacing.Facing.FACING_DOWN -> Orientation2.FACE_DOWN
                    // An in-between tilt keeps whatever orientation was reported last.
                    PhoneFacing.Facing.INTERMEDIATE -> return // in between state - dont change
                    else -> Orientation2.UNKNOWN
                }
            }
            lastDegrees == 0 -> Orientation2.DEGREE_0
            lastDegrees == 90 -> Orientation2.DEGREE_90
            lastDegrees == 180 -> Orientation2.DEGREE_180
            lastDegrees == 270 -> Orientation2.DEGREE_270
            else -> Orientation2.UNKNOWN
        }

        // UNKNOWN is never passed to the listener.
        if (newOrientation == Orientation2.UNKNOWN) {
            return
        }

        if (newOrientation != orientation) {
            Logger2.logDebug(TAG, "orientation changed: $newOrientation")
            orientation = newOrientation
            listener?.setDataListener(newOrientation)
        }
    }

    fun getOrientation(): Orientation2 {
        Logger2.logDebug(TAG, "registerOnOrientationChanged: $orientation")
        return orientation
    }

    fun registerListener(listener: SensorObserver) {
        Logger2.logDebug(TAG, "registerOnOrientationChanged")
        this.listener = listener
    }

    fun start() {
        Logger2.logDebug(TAG, "start")
        // Facing is not reset here, unlike the degree and orientation state.
        orientationProcessor.reset()
        lastDegrees = -1
        orientation = Orientation2.UNKNOWN

        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                updateDegrees(orientation)
            }
        }.also { it.enable() }

        phoneFacing.start {
            updateFacing(it)
        }
    }

    fun stop() {
        Logger2.logDebug(TAG, "stop")
        listener = null
        orientationEventListener?.disable()
        phoneFacing.stop()
    }

    companion object {
        private const val TAG = "PhysicalOrientation"
    }
}
