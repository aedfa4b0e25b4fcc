package com.taldevo.common.services.sms

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.log.Logger2

class ConversationDeleteQuery(
        private val context: Context
) {
    companion object {
        const val TAG = "ConversationDeleteQuery"
    }

    fun getMmsThreadCounts(): Map<Int, Int> {
        val map = mutableMapOf<Int, Int>()
        val cursor: Cursor? =
                try {
                    context.contentResolver.query(
                            Telephony.Mms.CONTENT_URI,
                            arrayOf(
                                    "thread_id",
                                    "COUNT(thread_id)"
                            ),
                            "thread_id IS NOT NULL) GROUP BY (thread_id",
                            null,
                            null
                    )
                } catch (t: Throwable) {
                    Logger2.logError(TAG, "failed mms query : ${t.message}")
                    null
                }
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        val threadIdColIndex = it.getColumnIndexOrThrow(it.columnNames[0])
                        val messageCountColIndex = it.getColumnIndexOrThrow(it.columnNames[1])

                        val threadId = it.getInt(threadIdColIndex)
                        val messageCount = it.getInt(messageCountColIndex)

                        map[threadId] = messageCount
                    } while (it.moveToNext())
                }
            }
        }
        return map
    }

    fun getSmsThreadCounts(): Map<Int, Int> {
        val map = mutableMapOf<Int, Int>()

        val cursor: Cursor? =
                try {
                    context.contentResolver.query(Telephony.Sms.Conversations.CONTENT_URI, null, null, null, null)
                } catch (t: Throwable) {
                    Logger2.logError(TAG, "failed sms query : ${t.message}")
                    null
                }
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        val threadIdColIndex = it.getColumnIndexOrThrow(Telephony.Sms.Conversations.THREAD_ID)
                        val messageCountColIndex = it.getColumnIndexOrThrow(Telephony.Sms.Conversations.MESSAGE_COUNT)

                        val threadId = it.getInt(threadIdColIndex)
                        val messageCount = it.getInt(messageCountColIndex)

                        map[threadId] = messageCount
                    } while (cursor.moveToNext())
                }
            }
        }
        return map
    }
}
