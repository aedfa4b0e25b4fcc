package com.taldevo.common.services.mirroring

import api.PhysicalInteractionDetector
import app.log.Logger2
import app.stream.Lifecycle
import app.stream.StreamController

internal class MirroringInteractionController(
    private val dimmer: Lifecycle,
    private val physicalInteractionDetector: PhysicalInteractionDetector
) : StreamController {
    companion object {
        private const val TAG = "MirroringInteractionController"
    }

    /**
     * A no-op default lets activity that arrives before setCallback still reset the dimmer.
     */
    private var localActivityCallback: () -> Unit = {}

    override fun setCallback(cb: () -> Unit) {
        Logger2.logDebug(TAG, "registerLocalActivityDetected")
        localActivityCallback = cb
    }

    private fun localActivityDetected() {
        Logger2.logDebug(TAG, "localActivityDetected")
        // The external callback runs before the dimmer is reset.
        this.localActivityCallback()
        this.dimmer.reset()
    }

    override fun start() {
        Logger2.logDebug(TAG, "start")
        // The dimmer starts dimmed before activity is listened for, so the first interaction
        // restores it.
        dimmer.start()
        physicalInteractionDetector.register(::localActivityDetected)
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        dimmer.stop()
        physicalInteractionDetector.unregister(::localActivityDetected)
    }
}
