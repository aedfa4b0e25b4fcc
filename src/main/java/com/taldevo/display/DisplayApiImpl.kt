/*
 * Adapts display metrics, a physical orientation source and screen and lock broadcasts to the
 * ScreenDisplay interface. Callers set listeners, then start() hooks the orientation observer and
 * screen-state callbacks and registers the broadcast receiver, while stop() halts the sensor and
 * releases DisplayState, which drops its listeners. Every rotation event combines the current
 * surface rotation with a sensor orientation, then shifts both a quarter turn when the display's
 * natural orientation is landscape. lastRotation is shared by start() and onRotationChanged so
 * sensor status callbacks only emit when the surface rotation has changed.
 */
package com.taldevo.display

import com.taldevo.sensor.PhysicalOrientation2
import com.taldevo.sensor.SensorObserver
import app.log.Logger2

class DisplayApiImpl(
    private val displayInfoProvider: DisplayInfo,
    private val physicalOrientation: PhysicalOrientation2,
    private val displayState: DisplayState
) : ScreenDisplay {
    private var displayChangeListener: DisplayListener? = null
    private var lockedListener: ((Boolean) -> Unit)? = null
    /**
     * Seeded at construction and refreshed in start(); onRotationChanged compares against it, so
     * repeated status callbacks with no surface change send nothing.
     */
    private var lastRotation = displayInfoProvider.getSurfaceRotation()

    /**
     * The listener is kept here as well as passed on at once, because release in stop() clears
     * DisplayState's copy and start() must hand it over again.
     */
    override fun registerLockedChangeListener(listener: (Boolean) -> Unit) {
        Logger2.logDebug(TAG, "registerOnLockedChangeListener")
        lockedListener = listener
        displayState.setLockedListener(listener)
    }

    /**
     * Clears only this object's references; DisplayState keeps the listeners it holds until stop()
     * calls its release.
     */
    override fun reset() {
        displayChangeListener = null
        lockedListener = null
    }

    /**
     * Both rotation changes and screen on/off changes reach this listener, and only the latest one
     * set is kept.
     */
    override fun setListener(listener: DisplayListener) {
        Logger2.logDebug(TAG, "registerOnDisplayChangeListener")
        displayChangeListener = listener
    }

    override fun isRunning(): Boolean {
        return displayState.isKeyguardLocked()
    }

    override fun isCapturing(): Boolean {
        Logger2.logDebug(TAG, "isDisplayOn")
        return displayState.isInteractive()
    }

    override fun getDisplayParams(): DisplayParams {
        Logger2.logDebug(TAG, "getDisplayParams")
        val size = displayInfoProvider.getDisplaySize()
        // The fourth DisplayParams value is always 0f here.
        return DisplayParams(
            size.width,
            size.height,
            displayInfoProvider.getDensity(),
            0f
        )
    }

    /**
     * Reads the surface rotation and the sensor orientation at call time and applies the same
     * conversion and landscape adjustment as the event paths.
     */
    override fun getRotation(): DisplayRotation {
        Logger2.logDebug(TAG, "getRotation")
        val orientation = physicalOrientation.getOrientation()
        return toDisplayRotation(displayInfoProvider.getSurfaceRotation(), orientation)
    }

    /**
     * lastRotation is reset first so the next status callback compares against the current
     * rotation. The screen-state lambda reads displayChangeListener when it fires, so a listener
     * set after start() is still used.
     */
    override fun start() {
        Logger2.logDebug(TAG, "start")
        lastRotation = displayInfoProvider.getSurfaceRotation()
        physicalOrientation.registerListener(orientationListener)
        physicalOrientation.start()
        displayState.setScreenStateListener { isOn -> displayChangeListener?.onReadyChanged(isOn) }
        // Re-applied here because DisplayState.release clears its locked listener on every stop().
        lockedListener?.let { displayState.setLockedListener(it) }
        displayState.registerReceiver()
    }

    /**
     * DisplayState.release unregisters the receiver and clears both of its listeners, so a later
     * start() must re-install them.
     */
    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        physicalOrientation.stop()
        displayState.release()
    }

    companion object {
        const val TAG = "DisplayApi"
    }

    /**
     * The integer status path rechecks the surface rotation before emitting, while the orientation
     * path emits on every reading.
     */
    private val orientationListener = object : SensorObserver {
        override fun onSensorStatus(status: Int) {
            onRotationChanged(status)
        }

        override fun setDataListener(orientation: PhysicalOrientation2.Orientation2) {
            onOrientationChanged(orientation)
        }
    }

    // Shifts the orientation a quarter turn when the display's natural orientation is landscape.
    private fun adjustOrientation(orientation: DisplayRotation.Orientation): DisplayRotation.Orientation {
        if (!displayInfoProvider.isLandscape()) {
            return orientation
        }
        // Example: on a natural-landscape display, a sensor PORTRAIT becomes LANDSCAPE; FACE_UP,
        // FACE_DOWN and UNKNOWN pass through the else branch unchanged.
        return when (orientation) {
            DisplayRotation.Orientation.PORTRAIT -> DisplayRotation.Orientation.LANDSCAPE
            DisplayRotation.Orientation.LANDSCAPE -> DisplayRotation.Orientation.REVERSE_PORTRAIT
            DisplayRotation.Orientation.REVERSE_PORTRAIT -> DisplayRotation.Orientation.REVERSE_LANDSCAPE
            DisplayRotation.Orientation.REVERSE_LANDSCAPE -> DisplayRotation.Orientation.PORTRAIT
            else -> orientation
        }
    }

    // Shifts the rotation a quarter turn when the display's natural orientation is landscape.
    private fun adjustRotation(rotation: DisplayRotation.Rotation): DisplayRotation.Rotation {
        if (!displayInfoProvider.isLandscape()) {
            return rotation
        }
        // Every value moves back one quarter turn. For example, ROTATION_90 becomes ROTATION_0,
        // and ROTATION_0 wraps to ROTATION_270.
        return when (rotation) {
            DisplayRotation.Rotation.ROTATION_0 -> DisplayRotation.Rotation.ROTATION_270
            DisplayRotation.Rotation.ROTATION_90 -> DisplayRotation.Rotation.ROTATION_0
            DisplayRotation.Rotation.ROTATION_180 -> DisplayRotation.Rotation.ROTATION_90
            DisplayRotation.Rotation.ROTATION_270 -> DisplayRotation.Rotation.ROTATION_180
        }
    }

    /**
     * Conversion happens first and the landscape adjustment second, and both adjusters call
     * isLandscape on each use.
     */
    private fun toDisplayRotation(
        rotation: DisplayInfo.SurfaceRotation,
        orientation: PhysicalOrientation2.Orientation2
    ): DisplayRotation {
        return DisplayRotation(
            adjustRotation(toRotation(rotation)),
            adjustOrientation(toOrientation(orientation))
        )
    }

    /**
     * DEGREE_270 maps to LANDSCAPE and DEGREE_90 to REVERSE_LANDSCAPE, so a change here shifts
     * what listeners see for side-held devices.
     */
    private fun toOrientation(orientation: PhysicalOrientation2.Orientation2): DisplayRotation.Orientation =
        when (orientation) {
            PhysicalOrientation2.Orientation2.DEGREE_0 -> DisplayRotation.Orientation.PORTRAIT
            PhysicalOrientation2.Orientation2.DEGREE_270 -> DisplayRotation.Orientation.LANDSCAPE
            PhysicalOrientation2.Orientation2.DEGREE_180 -> DisplayRotation.Orientation.REVERSE_PORTRAIT
            PhysicalOrientation2.Orientation2.DEGREE_90 -> DisplayRotation.Orientation.REVERSE_LANDSCAPE
            PhysicalOrientation2.Orientation2.FACE_UP -> DisplayRotation.Orientation.FACE_UP
            PhysicalOrientation2.Orientation2.FACE_DOWN -> DisplayRotation.Orientation.FACE_DOWN
            PhysicalOrientation2.Orientation2.UNKNOWN -> DisplayRotation.Orientation.UNKNOWN
        }

    /**
     * The mapping is one to one; the swap of 90 and 270 has already happened in
     * DisplayInfo.getSurfaceRotation.
     */
    private fun toRotation(rotation: DisplayInfo.SurfaceRotation): DisplayRotation.Rotation =
        when (rotation) {
            DisplayInfo.SurfaceRotation.ROTATION_0 -> DisplayRotation.Rotation.ROTATION_0
            DisplayInfo.SurfaceRotation.ROTATION_90 -> DisplayRotation.Rotation.ROTATION_90
            DisplayInfo.SurfaceRotation.ROTATION_180 -> DisplayRotation.Rotation.ROTATION_180
            DisplayInfo.SurfaceRotation.ROTATION_270 -> DisplayRotation.Rotation.ROTATION_270
        }

    /**
     * The status value is only logged, and the decision rests on the surface rotation. Example:
     * lastRotation is ROTATION_0 and the display now reports ROTATION_90, so the new rotation is
     * stored and sent; a second status with no change returns early.
     */
    private fun onRotationChanged(rotation: Int) {
        Logger2.logTrace(TAG, "updateOrientation: $rotation")
        if (lastRotation == displayInfoProvider.getSurfaceRotation()) {
            return
        }
        lastRotation = displayInfoProvider.getSurfaceRotation()
        val displayRotation = toDisplayRotation(
            lastRotation,
            physicalOrientation.getOrientation()
        )
        Logger2.logDebug(TAG, "updateOrientation sending: $displayRotation")
        displayChangeListener?.onRotationChanged(displayRotation)
    }

    /**
     * Sends on every reading without comparing to a previous value, using the orientation passed
     * in rather than querying the sensor again.
     */
    private fun onOrientationChanged(orientation: PhysicalOrientation2.Orientation2) {
        Logger2.logTrace(TAG, "updateOrientation: $orientation")
        val displayRotation = toDisplayRotation(
            displayInfoProvider.getSurfaceRotation(),
            orientation
        )
        Logger2.logDebug(TAG, "updateOrientation sending: $displayRotation")
        displayChangeListener?.onRotationChanged(displayRotation)
    }
}
