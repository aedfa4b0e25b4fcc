/*
 * Bridges RPC calls for universal control onto a ControlController, running each call's work
 * through SafeLauncher under a tag built from TAG and the method name. Registration calls store
 * the client's RpcCallback in a field and install a listener on the controller that forwards its
 * events through whatever callback that field holds. startControl and stopControl drive the
 * controller and then answer with Empty. stop() ends the session and clears both stored callbacks.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.universal_control.Edge
import com.taldevo.proto.rpc.services.universal_control.Layout
import com.taldevo.proto.rpc.services.universal_control.MouseLeaveEvent
import com.taldevo.proto.rpc.services.universal_control.StopEvent
import com.taldevo.proto.rpc.services.universal_control.StopReason
import com.taldevo.proto.rpc.services.universal_control.UniversalControl
import com.taldevo.universal_control.ControlController
import com.taldevo.universal_control.ControlMode
import com.taldevo.universal_control.ScreenEdge
import com.taldevo.webphone.services.session.SessionController

class UniversalControlImpl(
    private val universalControlApi: ControlController,
    private val safeLauncher: SafeLauncher
) : UniversalControl(), SessionController {
    companion object {
        const val TAG = "UniversalControlImpl"
    }

    private fun newLaunchName(tag: String) = SafeLauncher.LaunchTag(
        TAG, tag
    )

    /**
     * Held in fields rather than captured, so a later registration replaces the target and stop()
     * can silence forwarding by setting them to null.
     */
    private var mouseLeaveCallback: RpcCallback<MouseLeaveEvent>? = null
    private var stopCallback: RpcCallback<StopEvent>? = null

    /**
     * UNRECOGNIZED throws, so startControl never reaches its done.run for such an edge.
     */
    private fun Edge.toScreenEdge() = when (this) {
        Edge.LEFT -> ScreenEdge.Left
        Edge.RIGHT -> ScreenEdge.Right
        Edge.TOP -> ScreenEdge.Top
        Edge.BOTTOM -> ScreenEdge.Bottom
        Edge.UNRECOGNIZED -> throw Exception("Unrecognized edge")
    }

    private fun ControlMode.toStopReason() = when (this) {
        ControlMode.UI -> StopReason.UI
        ControlMode.SAMSUNG_MULTI_CONTROL -> StopReason.SAMSUNG_MULTI_CONTROL
    }

    /**
     * onStopped is called only after universalControlApi.start() returns inside the launched
     * block.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(newLaunchName("start")) {
            universalControlApi.start()

            callback.onStopped()
        }
    }

    override fun registerEventOnMouseLeave(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<MouseLeaveEvent>
    ) {
        safeLauncher.launchRpc(newLaunchName("registerEventOnMouseLeave"), controller) {
            mouseLeaveCallback = callback
            // The listener reads mouseLeaveCallback when each event arrives. For example, after
            // stop() sets it to null, events are logged but not sent.
            universalControlApi.setScaleListener { onMouseLeave ->
                Logger2.logDebug(TAG, "onMouseLeave: $onMouseLeave")
                mouseLeaveCallback?.run(
                    MouseLeaveEvent.newBuilder().setRelativeCoordinate(onMouseLeave).build()
                )
            }
        }
    }

    override fun registerEventOnStop(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<StopEvent>
    ) {
        safeLauncher.launchRpc(newLaunchName("registerEventOnStop"), controller) {
            stopCallback = callback
            // The mode the controller reports becomes the StopReason. For example,
            // SAMSUNG_MULTI_CONTROL maps to StopReason.SAMSUNG_MULTI_CONTROL.
            universalControlApi.setModeListener { mode: ControlMode ->
                Logger2.logDebug(TAG, "onStop: $mode")
                stopCallback?.run(
                    StopEvent.newBuilder().setReason(mode.toStopReason()).build()
                )
            }
        }
    }

    override fun startControl(
        controller: RpcController?,
        request: Layout,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launchRpc(newLaunchName("startControl"), controller) {
            universalControlApi.setScreenEdge(request.edge.toScreenEdge())
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun stopControl(
        controller: RpcController?,
        request: Empty,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launchRpc(newLaunchName("stopControl"), controller) {
            universalControlApi.reset()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun stop() {
        safeLauncher.launch(newLaunchName("stop")) {
            universalControlApi.stop()
            // The listeners set on the controller stay in place. Clearing these fields is what
            // makes them forward nothing.
            mouseLeaveCallback = null
            stopCallback = null
        }
    }
}
