package com.taldevo.webphone.services.mirroring.view

import android.content.Context
import com.taldevo.webphone.utils.DeviceVersionChecks

/**
 * Factory for creating a MirroringViewControl
 * Use factory instead of calling the implementation directly
 */
class MirroringViewFactory(
    private val context: Context
) {
    class NoOpMirroringControls : MirroringViewControl {
        override fun setStopListener(onStop: MirroringViewControl.StopListener) {
            // no-op
        }

        override fun hide() {
            // no-op
        }
    }

    /**
     * Unsupported devices get the no-op controls, so callers can use the result without checking
     * the version themselves.
     */
    fun createControls(): MirroringViewControl {
        return if (DeviceVersionChecks.isSupported()) {
            MirroringControlsView(context)
        } else {
            NoOpMirroringControls()
        }
    }
}
