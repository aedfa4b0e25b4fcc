/*
 * Serves the extended-screen RPC calls by turning each request into a call on the video source and
 * replying through the request's callback. It also acts as a session controller that attaches the
 * renderer sink and later tears the source down. Every RPC body runs inside safeLauncher.launch
 * with a tag naming the method. The session hooks addListener and stop use launchTask instead. The
 * only state the class keeps is the command callback: it is set by registerEventOnCommandIssued,
 * read by the source's state listener and cleared by stop.
 */
package com.taldevo.webphone.services

import androidx.compose.runtime.internal.StabilityInferred
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.extended_screen.FrameSize
import com.taldevo.extended_screen.StreamAction
import com.taldevo.extended_screen.StreamState
import com.taldevo.extended_screen.VideoSource2
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.extended_screen.Activated
import com.taldevo.proto.rpc.services.extended_screen.ChangeRequest
import com.taldevo.proto.rpc.services.extended_screen.Command
import com.taldevo.proto.rpc.services.extended_screen.CommandIssuer
import com.taldevo.proto.rpc.services.extended_screen.ExtendedScreen
import com.taldevo.proto.rpc.services.extended_screen.FpsResponse
import com.taldevo.proto.rpc.services.extended_screen.MoveRequest
import com.taldevo.proto.rpc.services.extended_screen.Offer
import com.taldevo.proto.rpc.services.extended_screen.Size
import com.taldevo.proto.rpc.services.extended_screen.StartCondition
import com.taldevo.proto.rpc.services.extended_screen.StartResponse
import com.taldevo.webphone.services.session.SessionController
import com.taldevo.webrtc.RendererEvents
import org.webrtc.SurfaceViewRenderer

@StabilityInferred(parameters = 0)
class ExtendedScreenImpl(
    private val videoSource: VideoSource2<SurfaceViewRenderer>,
    private val videoController: RendererEvents,
    private val safeLauncher: SafeLauncher
) : ExtendedScreen(),
    SessionController {

    companion object {
        const val TAG = "ExtendedScreenImpl"
    }

    /**
     * Replaced by each registration and set to null in stop. A state change after stop therefore
     * sends nothing, because of the safe call.
     */
    private var commandIssuedCallback: RpcCallback<CommandIssuer>? = null

    /**
     * The when has no else branch, so it maps exactly the three actions one to one. A new
     * StreamAction value makes this fail to compile until it is mapped.
     */
    private fun toCommand(action: StreamAction): Command = when (action) {
        StreamAction.Resume -> Command.RESUME
        StreamAction.Pause -> Command.PAUSE
        StreamAction.Stop -> Command.STOP
    }

    /**
     * Used only by startDisplay to report the source's current state as a start condition.
     */
    private fun toStartCondition(state: StreamState): StartCondition = when (state) {
        StreamState.Running -> StartCondition.RUNNING
        StreamState.Paused -> StartCondition.PAUSED
    }

    override fun changeCursor(
        controller: RpcController?,
        request: ChangeRequest,
        done: RpcCallback<NoResponse>
    ) {
        safeLauncher.launch(tag(::changeCursor.name), controller) {
            // Cursor changes are acknowledged without being applied
            done.run(NoResponse.getDefaultInstance())
        }
    }

    /**
     * The listener is not stored. Its onStopped is called at the end of this same task, right
     * after setSink is requested.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launchTask(tag("start")) {
            videoSource.setSink(object : VideoSource2.SinkCallback<SurfaceViewRenderer> {
                // Does nothing, so only onSinkSet leads to the source being started.
                override fun onReady() = Unit

                override fun onSinkSet(sink: SurfaceViewRenderer) {
                    // Start the video source once the renderer is attached
                    videoController.onRenderStart(sink) {
                        videoSource.start()
                    }
                }
            })
            callback.onStopped()
        }
    }

    override fun endDisplay(
        controller: RpcController?,
        request: Empty,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(tag(::endDisplay.name), controller) {
            // Ending the display only pauses the source and leaves the sink attached, so a later
            // startDisplay can report PAUSED. Full teardown is done in stop.
            videoSource.pause()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun getDisplayFps(
        controller: RpcController?,
        request: Empty,
        done: RpcCallback<FpsResponse>
    ) {
        // The rate is read from the source at call time and is not cached.
        safeLauncher.launch(tag("getDisplayFps"), controller) {
            val response = FpsResponse.newBuilder()
                .setFps(videoSource.fps)
                .build()
            done.run(response)
        }
    }

    override fun moveCursor(
        controller: RpcController?,
        request: MoveRequest,
        done: RpcCallback<NoResponse>
    ) {
        safeLauncher.launch(tag(::moveCursor.name), controller) {
            // Cursor moves are acknowledged without being applied
            done.run(NoResponse.getDefaultInstance())
        }
    }

    override fun offerDisplaySize(
        controller: RpcController?,
        request: Offer,
        done: RpcCallback<Offer>
    ) {
        safeLauncher.launch(tag(::offerDisplaySize.name), controller) {
            val requestedSize = FrameSize(request.size.width, request.size.height)
            // The reply carries the clamped size rather than the requested one, so the client
            // learns what the source accepts. Nothing is applied here; setDisplaySize does that.
            val offeredSize = videoSource.clampSize(requestedSize)
            // Height and width are each copied from the matching field of offeredSize, so the
            // order of the setters does not matter.
            done.run(
                Offer.newBuilder().setSize(
                    Size.newBuilder()
                        .setHeight(offeredSize.height)
                        .setWidth(offeredSize.width).build()
                ).build()
            )
        }
    }

    override fun registerEventOnCommandIssued(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<CommandIssuer>
    ) {
        safeLauncher.launch(tag(::registerEventOnCommandIssued.name), controller) {
            // The listener reads this field on each event instead of capturing callback. A later
            // registration therefore redirects all events to the newest callback.
            commandIssuedCallback = callback
            videoSource.setStateListener { action ->
                commandIssuedCallback?.run(
                    CommandIssuer.newBuilder()
                        .setCommand(toCommand(action))
                        .build()
                )
            }
        }
    }

    override fun setDisplayActivated(
        controller: RpcController?,
        request: Activated,
        done: RpcCallback<NoResponse>
    ) {
        safeLauncher.launch(tag(::setDisplayActivated.name), controller) {
            videoSource.setIsDisplayActive(request.isActive)
            done.run(NoResponse.getDefaultInstance())
        }
    }

    override fun setDisplaySize(
        controller: RpcController?,
        request: Size,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(tag(::setDisplaySize.name), controller) {
            // Unlike offerDisplaySize, the size is passed to the source without going through
            // clampSize.
            videoSource.setSize(FrameSize(request.width, request.height))
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun startDisplay(
        controller: RpcController?,
        request: Empty,
        done: RpcCallback<StartResponse>
    ) {

        safeLauncher.launch(tag(::startDisplay.name), controller) {
            // Only reports the current state and does not start the source. Starting happens
            // through the renderer callback set up in addListener.
            val response = StartResponse.newBuilder()
                .setCondition(toStartCondition(videoSource.state))
                .build()
            done.run(response)
        }
    }

    override fun stop() {
        safeLauncher.launchTask(tag("stop")) {
            // The sink is detached before the source stops, and then the callback is dropped. The
            // state listener stays on the source, but it has nothing to call.
            videoSource.setSink(null)
            videoSource.stop()
            commandIssuedCallback = null
        }
    }

    /**
     * Each tag pairs the class TAG with a method name. Most names come from function references,
     * while getDisplayFps, start and stop use literal strings.
     */
    private fun tag(method: String) = SafeLauncher.LaunchTag(TAG, method)
}
