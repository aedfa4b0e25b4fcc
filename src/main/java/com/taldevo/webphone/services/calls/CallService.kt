/*
 * Watches telecom calls, publishes them to a shared call-source cache, and lets events from that
 * cache answer or decline a ringing call. onCallAdded ignores any call that is not ringing. For a
 * ringing call it replaces the previous subscription with one that waits for an event whose handle
 * matches this call. It then publishes the call and registers a callback that republishes it on
 * labelled state changes. onCallRemoved publishes the call's last state and cancels the current
 * subscription. pendingJob is the state shared between onCallAdded and onCallRemoved.
 */
package com.taldevo.webphone.services.calls

import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import androidx.annotation.RequiresApi
import com.taldevo.common.services.notifications.sources.CallSourceRegistry
import com.taldevo.common.services.notifications.sources.CallSourceRegistry.CallSource
import kotlinx.coroutines.Job
import app.log.Logger2

@RequiresApi(Build.VERSION_CODES.S)
class CallService : InCallService() {
    /**
     * Points at the shared CallSourceRegistry, so publishing and subscribing go through the same
     * cache.
     */
    private val notifications: CallSourceRegistry = CallSourceRegistry

    /**
     * Holds the subscription of the most recent ringing call. It is replaced in onCallAdded and
     * cancelled there or in onCallRemoved.
     */
    private var pendingJob: Job? = null

    private fun dispatchEvent(event: CallSource) {
        notifications.cache.publish(event)
    }

    /**
     * Callers only check for null to decide whether to publish. For example, STATE_ACTIVE gives
     * "ongoing" and is published, while STATE_CONNECTING gives null and is skipped.
     */
    private fun stateLabel(state: Int?): String? {
        return when (state) {
            Call.STATE_NEW -> null

            Call.STATE_RINGING -> "incoming"

            Call.STATE_DIALING -> "outgoing"

            Call.STATE_ACTIVE -> "ongoing"

            Call.STATE_HOLDING -> "holding"

            Call.STATE_DISCONNECTED -> "idle"

            // These transitional states are known but never published.
            Call.STATE_CONNECTING,
            Call.STATE_DISCONNECTING,
            Call.STATE_SELECT_PHONE_ACCOUNT,
            Call.STATE_SIMULATED_RINGING,
            Call.STATE_AUDIO_PROCESSING -> null

            else -> {
                // A null state, such as from onCallRemoved with a null call, matches no constant
                // and lands here, logged as unknown.
                Logger2.logWarn(TAG, "Unknown state $state")
                null
            }
        }
    }

    /**
     * Used only for log text; an unrecognised value logs a warning and gives "UNKNOWN".
     */
    private fun stateName(state: Int): String {
        return when (state) {
            Call.STATE_NEW -> "NEW"
            Call.STATE_ACTIVE -> "ACTIVE"
            Call.STATE_DIALING -> "DIALING"
            Call.STATE_HOLDING -> "HOLDING"
            Call.STATE_RINGING -> "RINGING"
            Call.STATE_DISCONNECTED -> "DISCONNECTED"
            Call.STATE_CONNECTING -> "CONNECTING"
            Call.STATE_DISCONNECTING -> "DISCONNECTING"
            Call.STATE_SELECT_PHONE_ACCOUNT -> "SELECT_PHONE_ACCOUNT"
            Call.STATE_SIMULATED_RINGING -> "SIMULATED_RINGING"
            Call.STATE_AUDIO_PROCESSING -> "AUDIO_PROCESSING"
            else -> {
                Logger2.logWarn(TAG, "Unknown state $state")
                "UNKNOWN"
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger2.logDebug(TAG, "onBind")
        // telecomManager stays null until telecom binds. super.onBind still supplies the binder
        // telecom uses to deliver calls.
        telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        return super.onBind(intent)
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        Logger2.logDebug(TAG, "onCallAdded: ${Logger2.describe(call.details.handle)} : ${stateName(call.state)}")

        // Only ringing calls get a subscription, a publish and a state callback here. An outgoing
        // DIALING call, for example, is skipped until onCallRemoved.
        if (call.state != Call.STATE_RINGING) {
            Logger2.logDebug(TAG, "onCallAdded: ignoring")
            return
        }

        // Cancelling the older subscription means only the newest ringing call reacts to answer or
        // decline events.
        pendingJob?.cancel()
        // Declared before assignment so the lambda can cancel its own subscription.
        var subscription: Job? = null
        subscription = notifications.cache.subscribe { event ->
            if (event is CallSource.UnknownCallSource) {
                Logger2.logDebug(TAG, "dismiss call ${Logger2.describe(event.getHandle())}")

                // Compares against the full text of the call's handle URI, so the event handle
                // must match it exactly.
                if (event.getHandle() == call.details.handle.toString()) {
                    call.reject(Call.REJECT_REASON_DECLINED)
                    // Cancelling after rejecting makes sure each call gets at most one answer or
                    // reject. Only this call's own subscription: pendingJob may be a newer call's.
                    subscription?.cancel()
                }
            } else if (event is CallSource.ContactCallSource) {
                Logger2.logDebug(TAG, "answer call ${Logger2.describe(event.getHandle())}")

                if (event.getHandle() == call.details.handle.toString()) {
                    call.answer(VideoProfile.STATE_AUDIO_ONLY)
                    subscription?.cancel()
                }
            }
        }
        pendingJob = subscription

        // The state was RINGING at the check above, labelled "incoming", so the call is published
        // unless its state has changed since.
        val state = stateLabel(call.state)
        if (state != null) {
            dispatchEvent(
                CallSource.TelecomCallSource(call)
            )
        }

        // Republishes on each later change that has a label. For example, RINGING to ACTIVE
        // publishes the call as "ongoing", while DISCONNECTING is skipped.
        call.registerCallback(object : Call.Callback() {
            override fun onStateChanged(call: Call?, state: Int) {
                super.onStateChanged(call, state)
                val number = call?.details?.handle
                Logger2.logDebug(TAG, "onStateChanged: ${Logger2.describe(number)} $state (${stateName(state)})")

                // Reads the call's current state rather than the state argument passed to the
                // callback.
                val stateLabel = stateLabel(call?.state)
                if (stateLabel != null) {
                    dispatchEvent(
                        CallSource.TelecomCallSource(
                            call!!,
                        )
                    )
                }
            }
        })
    }

    override fun onCallRemoved(call: Call?) {
        super.onCallRemoved(call)
        val number = call?.details?.handle
        Logger2.logDebug(TAG, "onCallRemoved ${Logger2.describe(number)}")
        // A call that ended in STATE_DISCONNECTED maps to "idle" and is published once more.
        val state = stateLabel(call?.state)
        if (state != null) {
            dispatchEvent(
                CallSource.TelecomCallSource(call!!)
            )
        }
        // Cancels whichever subscription is current, that of the latest ringing call.
        pendingJob?.cancel()
    }

    private var telecomManager: TelecomManager? = null

    override fun onCreate() {
        super.onCreate()
        Logger2.logDebug(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.logDebug(TAG, "onDestroy")
    }

    companion object {
        const val TAG = "CallService"
    }
}
