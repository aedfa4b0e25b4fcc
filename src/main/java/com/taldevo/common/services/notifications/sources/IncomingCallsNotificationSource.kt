package com.taldevo.common.services.notifications.sources

import android.os.Build
import android.telecom.Call
import androidx.annotation.RequiresApi
import app.log.Logger2
import com.taldevo.common.services.notifications.NotificationActionCallback
import com.taldevo.common.services.notifications.NotificationActionInfo
import com.taldevo.common.services.notifications.NotificationProperty
import kotlinx.coroutines.Job

/**
 * This is a notification source for incoming calls.
 * It listens to call events from the call source registry.
 */
@RequiresApi(Build.VERSION_CODES.S)
class IncomingCallsNotificationSource(
    private val creator: IncomingCallNotificationCreator
) : NotificationSource {

    private var activeKey: String? = null // handle of the currently ringing call
    private var listener: NotificationListener? = null

    private val registry = CallSourceRegistry
    private var job: Job? = null

    init {
        Logger2.logDebug(TAG, "init")

        // when a new call source is there, create new notification and publish it (depends on call state)
        job = registry.cache.subscribe { one ->
            when (one) {
                is CallSourceRegistry.CallSource.TelecomCallSource -> {
                    // notifications are only for incoming calls
                    if (one.call.details.callDirection != Call.Details.DIRECTION_INCOMING) {
                        Logger2.logDebug(TAG, "not incoming call")
                        return@subscribe
                    }
                    Logger2.logDebug(TAG, "got event phone call ${Logger2.describe(one.call)}")
                    if (one.call.state == Call.STATE_RINGING) {
                        val notification =
                            creator.createNotification(
                                one.call,
                                highImportance = true
                            )
                        activeKey = one.call.details.handle.toString()
                        Logger2.logDebug(
                            TAG,
                            "call ringing, adding ${Logger2.describe(notification.key)} " +
                                Logger2.describe(notification.phoneNumber)
                        )
                        // Events that arrive before setListener() are not posted, although
                        // activeKey is still set.
                        listener?.onNotificationPosted(notification)
                    } else { // not ringing anymore - remove notification
                        // A removal is only posted while this call is the recorded ringing call,
                        // so repeated non-ringing updates produce a single removal.
                        if (activeKey == one.call.details.handle.toString()) {
                            Logger2.logDebug(TAG, "call no longer ringing, removing")
                            // Cleared before posting so that later state changes of the same call
                            // do not remove the notification again.
                            activeKey = null
                            val notification =
                                creator.createNotification(
                                    one.call,
                                    highImportance = false
                                )
                            listener?.onNotificationRemoved(notification)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Publishes a "dismiss" event for the call to the call source registry.
     */
    override fun cancelNotification(
        key: String
    ) {
        Logger2.logDebug(TAG, "cancelNotification: dismissing ${Logger2.describe(key)}")
        val handle = extractHandle(key)
        // Dismissing publishes the same event as the decline action, and invokeAction() publishes
        // the same event as accept.
        registry.cache.publish(
            CallSourceRegistry.CallSource.UnknownCallSource(handle)
        )
    }

    /**
     * Publishes an "activate" event for the call to the call source registry.
     */
    override fun invokeAction(
        key: String
    ) {
        Logger2.logDebug(TAG, "activateNotification: activating ${Logger2.describe(key)}")
        val handle = extractHandle(key)
        registry.cache.publish(CallSourceRegistry.CallSource.ContactCallSource(handle)) // activate
    }

    /**
     * There are 2 per call notifications actions:
     * - Accept call
     * - Reject call
     * Keys that are not call keys are ignored.
     */
    override fun performAdditionalAction(
        key: String,
        flag: Boolean,
        notifAction: NotificationActionInfo,
        callback: NotificationActionCallback
    ) {
        Logger2.logDebug(TAG, "activateNotificationAction: activating ${Logger2.describe(key)}, id=${notifAction.id}")
        // Non-call keys return without invoking the callback.
        if (!isCallKey(key)) {
            return
        }

        val handle = extractHandle(key)
        if (notifAction.id == ACTION_ACCEPT) {
            registry.cache.publish(
                CallSourceRegistry.CallSource.ContactCallSource(handle)
            )
        } else if (notifAction.id == ACTION_DECLINE) {
            registry.cache.publish(
                CallSourceRegistry.CallSource.UnknownCallSource(handle)
            )
        }
        // Reported as success for any action id, including ids other than accept and decline.
        callback.onResult(true)
    }

    override fun setListener(
        callback: NotificationListener
    ) {
        listener = callback
    }

    override fun getNotifications(): List<NotificationProperty> {
        // Nothing is replayed, so a listener set after a call began ringing does not get that
        // call.
        return listOf() // ringing calls are published through the listener
    }

    companion object {
        private const val TAG = "NotificationSourceIncomingCalls"
        const val INCOMING_CALLS_PACKAGE = "com.taldevo.incomingcalls"

        /**
         * Compared against NotificationActionInfo.id in performAdditionalAction().
         */
        private const val ACTION_ACCEPT = 0
        private const val ACTION_DECLINE = 1

        private const val CALL_KEY_PREFIX = "call_"

        /**
         * Keys are the prefix plus the call handle's string form, so isCallKey() and
         * extractHandle() can recognize and reverse them.
         */
        fun keyFor(call: Call) = "$CALL_KEY_PREFIX${call.details.handle.toString()}"

        /**
         * replace() strips the prefix from the key, e.g. "call_tel:555" gives "tel:555", which
         * matches the handle string that keyFor() built.
         */
        fun extractHandle(callKey: String) = callKey.replace(CALL_KEY_PREFIX, "")

        fun isCallKey(key: String) = key.startsWith(CALL_KEY_PREFIX)
    }
}
