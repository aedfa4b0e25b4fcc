/*
 * Serves a display service over protobuf RPC, turning ScreenDisplay queries and change events into
 * response messages. Every RPC body and event handler runs inside safeLauncher.launch, tagged with
 * TAG and the method name. Clients subscribe through the registerEventOn methods, which store one
 * callback per event kind, so a later registration replaces the earlier one. addListener attaches
 * listeners to displayApi that feed the handle methods, and these push each change to whichever
 * callback is stored at that moment. stop resets and stops the display and clears every stored
 * callback, after which incoming changes are dropped.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.display.DisplayListener
import com.taldevo.display.DisplayParams
import com.taldevo.display.DisplayRotation
import com.taldevo.display.ScreenDisplay
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.Rotation
import com.taldevo.proto.rpc.services.display.Display
import com.taldevo.proto.rpc.services.display.DisplayLockedResponse
import com.taldevo.proto.rpc.services.display.DisplayOnResponse
import com.taldevo.proto.rpc.services.display.DisplayParamsResponse
import com.taldevo.proto.rpc.services.display.PhysicalOrientation
import com.taldevo.proto.rpc.services.display.RotationResponse
import com.taldevo.webphone.services.session.SessionController

/**
 * Implements the Display RPC service and SessionController, with displayApi supplying display
 * state and events and safeLauncher running each unit of work.
 */
class DisplayImpl(private val displayApi: ScreenDisplay, private val safeLauncher: SafeLauncher) :
    Display(), SessionController {

    companion object {
        const val TAG = "DisplayImpl"
    }

    /**
     * Subscriber callbacks, one per event kind. Each is null until its registerEventOn call's
     * launched block runs, and null again once stop's block runs.
     */
    private var paramsCallback: RpcCallback<DisplayParamsResponse>? = null
    private var displayOnCallback: RpcCallback<DisplayOnResponse>? = null
    private var rotationCallback: RpcCallback<RotationResponse>? = null
    private var displayLockedCallback: RpcCallback<DisplayLockedResponse>? = null

    /**
     * Pushes a lock change to the current subscriber. When none is registered, the safe call skips
     * it, so the event is lost rather than queued.
     */
    private fun handleDisplayLockedChanged(isLocked: Boolean) {
        Logger2.logDebug(TAG, "handleDisplayLockedChanged: $isLocked")
        safeLauncher.launch(createLaunchConfig("handleDisplayLockedChanged")) {
            displayLockedCallback?.run(
                DisplayLockedResponse.newBuilder().setDisplayLocked(isLocked).build()
            )
        }
    }

    /**
     * The same forwarding pattern as the lock handler, fed by the listener's readiness changes.
     */
    private fun handleDisplayOnChanged(isOn: Boolean) {
        Logger2.logDebug(TAG, "handleDisplayOnChanged: $isOn")
        safeLauncher.launch(createLaunchConfig("handleDisplayOnChanged")) {
            displayOnCallback?.run(DisplayOnResponse.newBuilder().setDisplayOn(isOn).build())
        }
    }

    /**
     * Builds the same RotationResponse shape as getRotation, so pushed and polled rotations are
     * encoded identically.
     */
    private fun handleRotationChanged(rotation: DisplayRotation) {
        Logger2.logDebug(TAG, "handleRotationChanged: $rotation")
        safeLauncher.launch(createLaunchConfig("handleRotationChanged")) {
            rotationCallback?.run(
                RotationResponse.newBuilder()
                    .setViewRotation(mapViewRotation(rotation.rotation))
                    .setPhysicalOrientation(mapPhysicalOrientation(rotation.orientation))
                    .build()
            )
        }
    }

    private fun createLaunchConfig(method: String): SafeLauncher.LaunchTag {
        return SafeLauncher.LaunchTag(TAG, method)
    }

    /**
     * The when is exhaustive over the enum with no else branch, so a new Orientation constant
     * fails to compile until it is mapped here. For example, LANDSCAPE becomes
     * HORIZONTAL_TOP_ON_LEFT and REVERSE_LANDSCAPE becomes HORIZONTAL_TOP_ON_RIGHT.
     */
    private fun mapPhysicalOrientation(orientation: DisplayRotation.Orientation): PhysicalOrientation {
        return when (orientation) {
            DisplayRotation.Orientation.PORTRAIT -> PhysicalOrientation.VERTICAL
            DisplayRotation.Orientation.LANDSCAPE -> PhysicalOrientation.HORIZONTAL_TOP_ON_LEFT
            DisplayRotation.Orientation.REVERSE_PORTRAIT -> PhysicalOrientation.VERTICAL_UPSIDE_DOWN
            DisplayRotation.Orientation.REVERSE_LANDSCAPE -> PhysicalOrientation.HORIZONTAL_TOP_ON_RIGHT
            DisplayRotation.Orientation.FACE_UP -> PhysicalOrientation.FACE_UP
            DisplayRotation.Orientation.FACE_DOWN -> PhysicalOrientation.FACE_DOWN
            DisplayRotation.Orientation.UNKNOWN -> PhysicalOrientation.UNKNOWN
        }
    }

    /**
     * Exhaustive with no else branch, like the orientation mapping. ROTATION_0 maps to DEFAULT
     * rather than to a degree constant, and ROTATION_90 maps to DEG_90.
     */
    private fun mapViewRotation(rotation: DisplayRotation.Rotation): Rotation {
        return when (rotation) {
            DisplayRotation.Rotation.ROTATION_0 -> Rotation.DEFAULT
            DisplayRotation.Rotation.ROTATION_90 -> Rotation.DEG_90
            DisplayRotation.Rotation.ROTATION_180 -> Rotation.DEG_180
            DisplayRotation.Rotation.ROTATION_270 -> Rotation.DEG_270
        }
    }

    /**
     * Connects displayApi's event sources to the handle methods. The listener object is created on
     * each call and handed to setListener.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(createLaunchConfig("start")) {
            displayApi.setListener(
                object : DisplayListener {
                    override fun onRotationChanged(rotation: DisplayRotation) {
                        handleRotationChanged(rotation)
                    }

                    override fun onParamsChanged(params: DisplayParams) {
                    }

                    // Readiness of the display is what drives the display-on event stream.
                    override fun onReadyChanged(isReady: Boolean) {
                        handleDisplayOnChanged(isReady)
                    }
                }
            )
            // Lock changes come through a separate registration rather than through
            // DisplayListener.
            displayApi.registerLockedChangeListener { isLocked ->
                handleDisplayLockedChanged(isLocked)
            }
            callback.onStopped()
        }
    }

    override fun getDisplayParams(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DisplayParamsResponse>
    ) {
        // The display values are read when the launched block runs, not when the RPC arrives.
        safeLauncher.launch(createLaunchConfig("getDisplayParams")) {
            val p = displayApi.getDisplayParams()
            Logger2.logDebug(TAG, "getDisplayParams: $p")
            done.run(
                DisplayParamsResponse.newBuilder()
                    .setWidth(p.width)
                    .setHeight(p.height)
                    .setScale(p.scale.toDouble())
                    .setCornerInset(p.cornerInset.toDouble())
                    .build()
            )
        }
    }

    override fun getRotation(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<RotationResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("getRotation")) {
            val rotation = displayApi.getRotation()
            Logger2.logDebug(TAG, "getRotation: $rotation")
            done.run(
                RotationResponse.newBuilder()
                    .setViewRotation(mapViewRotation(rotation.rotation))
                    .setPhysicalOrientation(mapPhysicalOrientation(rotation.orientation))
                    .build()
            )
        }
    }

    override fun isDisplayLocked(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DisplayLockedResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("isDisplayLocked")) {
            val isLocked = displayApi.isRunning()
            Logger2.logDebug(TAG, "isDisplayLocked: $isLocked")
            done.run(DisplayLockedResponse.newBuilder().setDisplayLocked(isLocked).build())
        }
    }

    override fun isDisplayOn(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DisplayOnResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("isDisplayOn")) {
            val isOn = displayApi.isCapturing()
            Logger2.logDebug(TAG, "isDisplayOn: $isOn")
            done.run(DisplayOnResponse.newBuilder().setDisplayOn(isOn).build())
        }
    }

    /**
     * The callback is not invoked on registration. It is held and run on each later lock change
     * until stop clears it or another registration replaces it.
     */
    override fun registerEventOnDisplayLockedChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<DisplayLockedResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("registerEventOnDisplayLockedChanged")) {
            displayLockedCallback = callback
        }
    }

    /**
     * Same storage rule as the lock registration, applied to display-on changes.
     */
    override fun registerEventOnDisplayOnChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<DisplayOnResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("registerEventOnDisplayOnChanged")) {
            displayOnCallback = callback
        }
    }

    override fun registerEventOnDisplayParamsChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<DisplayParamsResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("registerEventOnDisplayParamsChanged")) {
            paramsCallback = callback
        }
    }

    /**
     * Same storage rule, applied to rotation changes pushed by handleRotationChanged.
     */
    override fun registerEventOnRotationChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<RotationResponse>
    ) {
        safeLauncher.launch(createLaunchConfig("registerEventOnRotationChanged")) {
            rotationCallback = callback
        }
    }

    /**
     * done runs only after displayApi.start() returns inside the launched block. If start throws,
     * done is never reached here.
     */
    override fun startReporting(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(createLaunchConfig("startReporting")) {
            displayApi.start()
            done.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Resets the display before stopping it, then drops all subscribers, so any handle method that
     * fires afterwards finds a null callback and sends nothing.
     */
    override fun stop() {
        safeLauncher.launch(createLaunchConfig("stop")) {
            displayApi.reset()
            displayApi.stop()
            paramsCallback = null
            displayOnCallback = null
            rotationCallback = null
            displayLockedCallback = null
        }
    }

    /**
     * Unlike stop, this neither resets the display nor clears callbacks. Existing subscribers stay
     * registered and resume receiving events after a later startReporting.
     */
    override fun stopReporting(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(createLaunchConfig("stopReporting")) {
            displayApi.stop()
            done.run(Empty.getDefaultInstance())
        }
    }
}
