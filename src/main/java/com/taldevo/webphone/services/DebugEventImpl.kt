/*
 * Forwards render events to a single RPC subscriber as timestamped EventMessage values.
 * addListener hooks report into the subscription handle. registerEventOnDebugEvent stores the RPC
 * callback that report writes to. stop clears that callback and unregisters the handle. Every
 * operation runs inside safeLauncher under a tag built from TAG and an operation name.
 */
package com.taldevo.webphone.services

import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.debug_event.DebugEvent
import com.taldevo.proto.rpc.services.debug_event.EventMessage
import com.taldevo.webphone.services.session.SessionController
import app.log.Logger2

class DebugEventImpl(
    private val safeLauncher: SafeLauncher,
    private val debugEventApi: SubscriptionHandle,
) : DebugEvent(), SessionController {

    companion object {
        const val TAG = "DebugEventImpl"
    }

    private fun launchSpec(id: String) = SafeLauncher.LaunchTag(TAG, id)

    private var eventCallback: RpcCallback<EventMessage>? = null

    fun report(event: RenderEvent) {
        safeLauncher.launch(launchSpec("report")) {
            Logger2.logDebug(TAG, "Report: $event")
            // With no registered callback the event is only logged and then dropped. The timestamp
            // is the wall-clock time in milliseconds at which the launched block runs, not the
            // time report was called.
            eventCallback?.run(
                EventMessage.newBuilder()
                    .setEvent(event.value)
                    .setTimestamp(System.currentTimeMillis())
                    .build(),
            )
        }
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(launchSpec("start")) {
            Logger2.logDebug(TAG, "Start DebugEvent service")
            debugEventApi.setListener(::report)
            callback.onStopped()
        }
    }

    override fun registerEventOnDebugEvent(
        ignored: RpcController?,
        ignored2: Empty?,
        callback: RpcCallback<EventMessage>,
    ) {
        safeLauncher.launch(launchSpec("registerEventOnDebugEvent")) {
            // Only one callback is kept, so a later registration replaces the earlier one.
            this.eventCallback = callback
        }
    }

    override fun stop() {
        safeLauncher.launch(launchSpec("stop")) {
            Logger2.logDebug(TAG, "Stop DebugEvent service")
            eventCallback = null
            debugEventApi.unregister()
        }
    }
}
