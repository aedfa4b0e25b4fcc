/*
 * Builds a DisplayApiImpl by creating its display, orientation and screen-state helpers from one
 * context; the facing detector goes only to the orientation source, not to the implementation.
 */
package com.taldevo.display

import android.content.Context
import com.taldevo.sensor.PhoneFacing
import com.taldevo.sensor.PhysicalOrientation2

object DisplayApiFactory {
    fun create(context: Context): DisplayApiImpl {
        val displayInfo = DisplayInfo(context)
        val phoneFacing = PhoneFacing(context)
        val physicalOrientation = PhysicalOrientation2(context, phoneFacing)
        val displayState = DisplayState(context)
        return DisplayApiImpl(
            displayInfo,
            physicalOrientation,
            displayState
        )
    }
}
