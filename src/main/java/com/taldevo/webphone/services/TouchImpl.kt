package com.taldevo.webphone.services

import app.log.Logger2
import app.touch.TouchApi
import app.touch.TouchEvent as TouchEvent2
import app.touch.TouchEvent.TouchAction
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.touch.Touch
import com.taldevo.proto.rpc.services.touch.TouchEvent
import com.taldevo.proto.rpc.services.touch.TouchEventResponse
import com.taldevo.webphone.services.session.SessionController

class TouchImpl(
    private val touchApi: TouchApi,
    private val safeLauncher: SafeLauncher
) : Touch(), SessionController {
    companion object {
        const val TAG = "TouchImpl"
    }

    /**
     * Holds only the latest registerEventOnTouchData callback; touch batches that arrive while it
     * is null are built and then dropped.
     */
    private var touchEventCallback: RpcCallback<TouchEventResponse>? = null

    private fun sendTouchEvent(event: Map<Int, TouchEvent2>) {
        safeLauncher.launch(methodTag("sendTouchEvent")) {
            // Each map key becomes the pointer id, so all pointers of one batch go out together in
            // a single TouchEventResponse.
            val touchEventList = event.mapValues { map ->
                map.value.toTouchEvent(map.key.toLong())
            }.values.asIterable()
            val response: TouchEventResponse =
                TouchEventResponse.newBuilder().addAllTouchEventItems(touchEventList).build()
            Logger2.logTrace(TAG, "sendTouchEvent: $response")
            touchEventCallback?.run(response)
        }
    }

    private fun methodTag(method: String): SafeLauncher.MethodTag = SafeLauncher.MethodTag(TAG, method)

    private fun TouchEvent2.toTouchEvent(pointerId: Long): TouchEvent {
        val point: com.taldevo.proto.rpc.services.touch.Point =
            com.taldevo.proto.rpc.services.touch.Point.newBuilder()
                .setX(x)
                .setY(y)
                .build()
        // The location uses raw coordinates and the timestamp comes from eventTime.
        return TouchEvent.newBuilder().setTimeStamp(timestamp).setLocation(point)
            .setPointerId(pointerId)
            .setType(action.toEventType()).build()
    }

    private fun TouchEvent2.TouchAction.toEventType(): TouchEvent.Type {
        // This is an exhaustive when expression, so a new TouchAction value will not compile until
        // it is mapped here. CANCEL maps to CANCELED.
        return when (this) {
            TouchAction.DOWN -> TouchEvent.Type.DOWN
            TouchAction.UP -> TouchEvent.Type.UP
            TouchAction.MOVE -> TouchEvent.Type.MOVE
            TouchAction.CANCEL -> TouchEvent.Type.CANCELED
        }
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(methodTag("start")) {
            // Every batch from touchApi is routed through sendTouchEvent to whichever callback is
            // current at delivery time.
            touchApi.setListener(this@TouchImpl::sendTouchEvent)
            callback.onStopped()
        }
    }

    override fun registerEventOnTouchData(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<TouchEventResponse>
    ) {
        safeLauncher.launch(methodTag("registerEventOnTouchData")) {
            // This replaces any earlier registration, so only one client receives events.
            touchEventCallback = done
        }
    }

    override fun startReporting(controller: RpcController?, request: Empty?, done: RpcCallback<Empty>) {
        safeLauncher.launch(methodTag("startReporting")) {
            touchApi.start()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun stop() {
        safeLauncher.launch(methodTag("stop")) {
            touchApi.stop()
            // After stop, events are dropped until registerEventOnTouchData runs again.
            touchEventCallback = null
        }
    }

    override fun stopReporting(controller: RpcController?, request: Empty?, done: RpcCallback<Empty>) {
        safeLauncher.launch(methodTag("stopReporting")) {
            touchApi.stop()
            done.run(Empty.getDefaultInstance())
        }
    }
}
