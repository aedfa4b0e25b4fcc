package com.taldevo.sensor

import app.log.Logger2
import kotlin.math.abs
import kotlin.math.round

class OrientationProcessor {
    private var lastOrientation = -1

    // get the shortest difference between "from" and "to" angle
    private fun angleDifference(from: Int, to: Int): Int {
        // e.g. from 350 to 0: diff 350, reported as the shorter 10.
        val diff = abs(from - to) % 360
        return abs(if (diff > 180) 360 - diff else diff)
    }

    // TODO handle with floats
    // OrientationEventListener returns in+degrees, where 0 is portrait, 90 is reverse landscape, 180 is reverse portrait, 270 is landscape
    // Based on angle -> returns 0/90/180/270
    // screen rotation should change based on the change in the orientation angle between current and next
    fun processOrientation(degrees: Int): Int {
        // Rounds to the nearest quarter turn; mod(4) maps a full turn back to 0, e.g. 340 gives
        // round(3.78) = 4, hence 0.
        val round = round(degrees.toDouble() / 90).toInt().mod(4)
        val newOrientation = round * 90 // from 0,1,2,3 to 0,90,180,270

        // -1 marks no reading yet, so the first reading is accepted as is.
        if (lastOrientation < 0) {
            Logger2.logDebug(TAG, "new orientation init: $newOrientation")
            lastOrientation = newOrientation
        } else if (newOrientation != lastOrientation && angleDifference(
            degrees,
            newOrientation
        ) < CHANGE_THRESHOLD_DEGREES
        ) {
            // A new quadrant is taken only within 25 degrees of its center; from 0, a reading of
            // 60 keeps 0 but 70 switches to 90.
            lastOrientation = newOrientation
            Logger2.logDebug(TAG, "orientation changed: $newOrientation")
        }

        return lastOrientation
    }

    fun reset() {
        lastOrientation = -1
    }

    companion object {
        private const val CHANGE_THRESHOLD_DEGREES = 25
        private const val TAG = "OrientationProcessor"
    }
}
