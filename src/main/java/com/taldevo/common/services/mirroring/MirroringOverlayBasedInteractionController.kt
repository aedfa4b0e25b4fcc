package com.taldevo.common.services.mirroring

import api.ForegroundActivityDetector
import api.Navigator
import api.Overlay
import api.PermissionChecker
import app.log.Logger2
import app.stream.StreamController

internal class MirroringOverlayBasedInteractionController(
    private val overlay: Overlay,
    private val permissionChecker: PermissionChecker,
    private val interactionController: StreamController,
    private val navigator: Navigator,
    private val foregroundActivityDetector: ForegroundActivityDetector
) : StreamController {

    companion object {
        private const val TAG = "MirroringOverlayBasedInteractionController"
    }

    private var overlayCreated: Boolean = false
    private var pendingStartToken: Any = Any()

    override fun setCallback(cb: () -> Unit) {
        interactionController.setCallback(cb)
    }

    override fun start() {
        Logger2.logDebug(TAG, "start")
        if (foregroundActivityDetector.isForeground()) {
            navigator.goHome()
        }
        // Each start gets a fresh token, and stop replaces it. A permission grant that arrives
        // after stop, or after a newer start, fails the identity check below and is ignored.
        val startToken = Any()
        pendingStartToken = startToken
        // The grant callback is registered before the checker starts, so an immediate grant is not
        // missed.
        permissionChecker.checkPermission {
            if (startToken == pendingStartToken) { // same token, start is valid (not stopped)
                Logger2.logDebug(TAG, "start - granted overlay permission")
                overlay.start()
                interactionController.start()
                overlayCreated = true
                Logger2.logDebug(TAG, "start - overlay created")
            }
        }
        permissionChecker.start()
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        pendingStartToken = Any()
        permissionChecker.stop()
        // If permission was never granted, the overlay and the interaction controller were never
        // started, so there is nothing more to tear down.
        if (!overlayCreated) return

        Logger2.logDebug(TAG, "destroying interaction controller")
        interactionController.stop()
        overlay.stop()
        overlayCreated = false
        Logger2.logDebug(TAG, "destroyed overlay")
    }
}
