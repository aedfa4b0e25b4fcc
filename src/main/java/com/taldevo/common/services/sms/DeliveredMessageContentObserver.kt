package com.taldevo.common.services.sms

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.BaseColumns
import android.provider.Telephony
import app.log.Logger2
import database.readInt

/**
 * This class monitors changes in the sms/mms providers and reports delivered messages to the listener.
 * Limitation:
 * we have to call unregister to remove this class from being a content observer before giving up
 * the reference to this object (e.g. as part of onDestroy of a service), otherwise it will not
 * be release from memory by GC
 */
class DeliveredMessageContentObserver(

    private val context: Context,
    handler: Handler?
) : ContentObserver(handler) {
    companion object {
        const val TAG = "DeliveredMessageContentObserver"
    }

    var listener: DeliveryListener? = null

    override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
        onChange(selfChange, uri)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger2.logDebug(TAG, "onChange: $uri")
        uri ?: return
        try {
            handleChange(uri)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "query error: " + e.message)
        }
    }

    private fun handleChange(uri: Uri) {
        val cursor: Cursor? =
            context.contentResolver.query(
                uri,
                null,
                null,
                null,
                "${BaseColumns._ID} DESC"
            )

        cursor?.use {
            if (cursor.moveToFirst()) {
                val msgId = cursor.readInt(BaseColumns._ID)
                var status = cursor.readInt(Telephony.Sms.STATUS)
                msgId?.let { smsId ->
                    status?.let { msgStatus ->
                        updateMessage(smsId, msgStatus)
                    }
                }
            }
        }
    }

    private fun updateMessage(messageId: Int, status: Int) {
        Logger2.logDebug(TAG, "updateMessage: $messageId - $status")
        // currently only support delivery status
        if (status == Telephony.TextBasedSmsColumns.STATUS_COMPLETE) {
            listener?.onDelivered(messageId)
        }
    }

    fun register() {
        context.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, this)
        context.contentResolver.registerContentObserver(Telephony.MmsSms.CONTENT_URI, true, this)
    }

    fun unregister() {
        context.contentResolver.unregisterContentObserver(this)
        listener = null
    }

    interface DeliveryListener {
        fun onDelivered(messageId: Int)
    }
}
