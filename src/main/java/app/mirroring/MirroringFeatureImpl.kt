/*
 * Assembles the mirroring feature by pulling device controllers from one factory and wiring them
 * into two objects. The video controller combines the screen session with system info and
 * connectivity. The connection nests a dimming controller, built from the camera controller and
 * the looper, with an interaction detector inside an interaction controller. It then wraps that
 * controller with display, overlay, content and network controllers.
 */
package app.mirroring

import android.os.Looper
import app.stream.ScreenSession
import app.stream.StreamController
import app.stream.VideoSurface
import com.taldevo.common.services.controllers.factory.DeviceControllerFactory
import com.taldevo.common.services.mirroring.MirroringDimmingController
import com.taldevo.common.services.mirroring.MirroringInteractionController
import com.taldevo.common.services.mirroring.MirroringOverlayBasedInteractionController
import com.taldevo.common.services.mirroring.MirroringVideoController

class MirroringFeatureImpl(
    private val looper: Looper,
    private val deviceControllerFactory: DeviceControllerFactory,
    private val mirroringProvider: ScreenSession
) : MirroringFeature {
    /**
     * Built during construction, before the init block runs, so systemInfo and
     * connectivityController are read ahead of the other factory getters.
     */
    override val controller: VideoSurface = MirroringVideoController(
        mirroringProvider,
        deviceControllerFactory.systemInfo,
        deviceControllerFactory.connectivityController
    )

    /**
     * Assigned once in init rather than inline, because it needs the interaction controller
     * composed as a local first.
     */
    override val connection: StreamController

    init {
        // The looper reaches only the dimming controller; no other part built here receives it.
        val interactionController = MirroringInteractionController(
            MirroringDimmingController(deviceControllerFactory.cameraController, looper),
            deviceControllerFactory.interactionDetector
        )
        connection = MirroringOverlayBasedInteractionController(
            deviceControllerFactory.displayInfo,
            deviceControllerFactory.overlayController,
            interactionController,
            deviceControllerFactory.contentController,
            deviceControllerFactory.networkController
        )
    }
}
