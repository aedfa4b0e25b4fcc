package com.taldevo.common.services.calls

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.CallLog
import app.log.Logger2
import com.taldevo.common.services.calls.CallHistory.CallRecord
import com.taldevo.common.services.phonebook.PhoneBookContacts

/**
 * Keeps the unseen missed calls of the system call log (type MISSED, NEW = 1), oldest first, and
 * re-reads them when the log changes. Without the call-log permission the list is empty.
 */
class CallsManager(private val context: Context) : CallLogProvider {
    private val listeners = mutableListOf<CallLogProvider.CallLogListener>()
    private var observer: ContentObserver? = null

    override var callLog: List<CallRecord>? = null
        private set

    override fun addListener(listener: CallLogProvider.CallLogListener) {
        listeners.add(listener)
    }

    /** Reads the log now and follows its changes on the handler's thread. */
    fun start(handler: Handler) {
        callLog = readMissedCalls()
        observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                refresh()
            }
        }.also {
            context.contentResolver.registerContentObserver(CallLog.Calls.CONTENT_URI, true, it)
        }
    }

    fun stop() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    /** Re-reads the log and tells the listeners. */
    fun refresh() {
        callLog = readMissedCalls()
        listeners.forEach { it.onCallLogChanged() }
    }

    private fun readMissedCalls(): List<CallRecord> {
        val calls = ArrayList<CallRecord>()
        try {
            context.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(
                    CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.CACHED_NUMBER_LABEL, CallLog.Calls.NUMBER_PRESENTATION
                ),
                "${CallLog.Calls.TYPE} = ? AND ${CallLog.Calls.NEW} = ?",
                arrayOf(CallLog.Calls.MISSED_TYPE.toString(), "1"),
                "${CallLog.Calls.DATE} ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val record = CallRecord(
                        id = cursor.getLong(0),
                        number = cursor.getString(1),
                        timestamp = cursor.getLong(2),
                        name = cursor.getString(3),
                        label = cursor.getString(4),
                        isPrivate = cursor.getInt(5) != CallLog.Calls.PRESENTATION_ALLOWED
                    )
                    if (!record.isPrivate) {
                        record.photo = PhoneBookContacts.getContactByNumber(context, record.number, true)?.photo
                    }
                    calls.add(record)
                }
            }
        } catch (e: SecurityException) {
            Logger2.logError(TAG, "readMissedCalls: no call-log permission")
        }
        return calls
    }

    companion object {
        private const val TAG = "CallsManager"
    }
}
