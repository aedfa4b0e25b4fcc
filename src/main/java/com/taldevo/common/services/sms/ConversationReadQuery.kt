package com.taldevo.common.services.sms

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import app.log.Logger2

class ConversationReadQuery(
    private val context: Context
) {
    companion object {
        const val TAG = "ConversationReadQuery"
    }

    fun getReadStatuses(): Map<Int, Int> {
        val map = mutableMapOf<Int, Int>()
        val cursor: Cursor? =
            try {
                context.contentResolver.query(
                    Telephony.MmsSms.CONTENT_CONVERSATIONS_URI,
                    arrayOf(
                        Telephony.Mms.THREAD_ID,
                        Telephony.Sms.Conversations.READ
                    ),
                    null,
                    null,
                    null
                )
            } catch (t: Throwable) {
                Logger2.logError(TAG, "failed query : ${t.message}")
                null
            }
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        val threadIdColIndex = it.getColumnIndexOrThrow(Telephony.Mms.THREAD_ID)
                        val readColIndex = it.getColumnIndexOrThrow(Telephony.Sms.Conversations.READ)

                        val threadId = it.getInt(threadIdColIndex)
                        val readStatus = it.getInt(readColIndex)

                        map[threadId] = readStatus
                    } while (it.moveToNext())
                }
            }
        }
        return map
    }
}
