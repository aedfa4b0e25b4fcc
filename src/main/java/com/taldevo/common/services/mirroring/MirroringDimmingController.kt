package com.taldevo.common.services.mirroring

import android.os.Handler
import android.os.Looper
import api.Dimmer
import app.log.Logger2
import app.stream.Lifecycle

internal class MirroringDimmingController(
    private val dimmer: Dimmer,
    private val looper: Looper
) : Lifecycle {
    companion object {
        private const val TAG = "MirroringDimmingController"

        // Delay without local activity before the screen is dimmed again
        private const val DIMMING_TIMEOUT_MS = 30000L
    }

    private var handler: Handler? = null

    /**
     * Each call restores brightness and restarts the timer, so the screen dims only 30 s after the
     * last activity.
     */
    override fun reset() {
        Logger2.logDebug(TAG, "localActivityDetected")
        dimmer.restoreBrightness()

        // Before start and after stop the handler is null, so reset only restores and schedules no
        // dim.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({
            Logger2.logDebug(TAG, "localActivityDetected - timeout. dimming")
            dimmer.dimScreen()
        }, DIMMING_TIMEOUT_MS)
    }

    override fun start() {
        Logger2.logDebug(TAG, "start")
        dimmer.dimScreen()
        handler = Handler(looper)
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        dimmer.restoreBrightness()
        // The pending dim is removed before the handler is dropped, so it cannot fire after stop.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
