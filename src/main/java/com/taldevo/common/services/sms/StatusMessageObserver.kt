/*
 * Watches the SMS, MMS and conversation content URIs with one observer. On each change it
 * recomputes the latest read or delete status on its own background thread, and passes any
 * non-null result to the listener on that thread. The refresh handler exists only between register
 * and unregister, so onChange outside that window does nothing. The constructor's handler only
 * decides where onChange itself is called.
 */
package com.taldevo.common.services.sms

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.Telephony
import app.log.Logger2
import sms.MessageAction

/**
 * Listens to the current SMS/MMS status.
 * Combine the status from SMS/MMS messages.
 */
class StatusMessageObserver(private val context: Context, handler: Handler?) : ContentObserver(handler) {
    companion object {
        const val TAG_OBSERVER = "StatusMessageContentObserver"
        const val TAG_THREAD = "StatusMessageListenerThread"
    }

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private val statusReader = StatusMessageCombiner(
        ReadChangedConversationProvider(ConversationReadQuery(context)),
        DeleteConversationProvider(ConversationDeleteQuery(context))
    )
    private val refreshRunnable = Runnable {
        val action = statusReader.pickLatestStatus()
        Logger2.logDebug(TAG_OBSERVER, "$action")
        if (action != null) {
            listener?.onStatusChanged(action)
        }
    }

    fun register() {
        // Passing true also reports changes on any URI below each base URI.
        context.contentResolver.registerContentObserver(
            Telephony.MmsSms.CONTENT_CONVERSATIONS_URI,
            true,
            this
        )
        context.contentResolver.registerContentObserver(
            Telephony.Sms.CONTENT_URI,
            true,
            this
        )
        context.contentResolver.registerContentObserver(
            Telephony.MmsSms.CONTENT_URI,
            true,
            this
        )
        context.contentResolver.registerContentObserver(
            Telephony.Mms.CONTENT_URI,
            true,
            this
        )
        handlerThread = HandlerThread(TAG_THREAD).apply {
            start()
            handler = Handler(looper)
        }
    }

    fun unregister() {
        // One call removes this observer from all four registrations; quit then drops any refresh
        // still queued.
        context.contentResolver.unregisterContentObserver(this)
        handlerThread?.quit()
        handlerThread = null
        handler = null
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        Logger2.logDebug(TAG_OBSERVER, "onChange: selfChange: $selfChange uri: $uri")
        if (uri == null) {
            return
        }

        handler?.apply {
            // Removing a queued refresh before posting keeps at most one waiting, so a burst of
            // changes collapses into one query pass; a refresh already running is not interrupted.
            removeCallbacks(refreshRunnable)
            post(refreshRunnable)
        }
    }

    var listener: StatusListener? = null

    interface StatusListener {
        fun onStatusChanged(pair: Pair<Set<Int>, MessageAction>)
    }
}
