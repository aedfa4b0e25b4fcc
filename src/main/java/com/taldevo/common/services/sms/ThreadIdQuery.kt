/*
 * Resolves a phone number to the id of its one-to-one conversation thread in two provider queries.
 * The first query searches canonical-addresses for the participant id whose address matches. The
 * second searches the simple conversations list for a thread whose recipient_ids is exactly that
 * id. Both queries use broad LIKE filters and narrow the rows in code. Any query error, null
 * cursor, empty result or missing match yields null.
 */
package com.taldevo.common.services.sms

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import app.log.Logger2

class ThreadIdQuery(private val context: Context) {
    companion object {
        const val TAG = "ThreadIdQuery"

        /**
         * The canonical-addresses path is appended to the combined MMS/SMS provider URI, and
         * getCanonicalAddressesUri exposes the same value.
         */
        private val CANONICAL_ADDRESSES_URI =
            Telephony.MmsSms.CONTENT_URI.buildUpon()
                .appendPath("canonical-addresses").build()

        fun getCanonicalAddressesUri(): Uri =
            CANONICAL_ADDRESSES_URI
    }
    fun getThreadIdByNumber(mmsAddress: String): Int? {
        Logger2.logDebug(TAG, "getThreadIdByNumber:")
        if (mmsAddress.isBlank()) {
            Logger2.logDebug(TAG, "getThreadIdByNumber: mmsAddress is Blank")
            return null
        }

        // The provider answers canonical-addresses with both _id and address, whatever the projection.
        val projection = arrayOf("address")
        // Takes the third- and second-to-last characters: for 5551234, the indices 4 and 6 give
        // 23, and the filter becomes %23%.
        val mmsAddressEnd1 = mmsAddress.substring(mmsAddress.length - 3, mmsAddress.length - 1)
        val selection = "address LIKE ? "
        val selectionArgs = arrayOf("%$mmsAddressEnd1%")
        var participantId: Int? = null
        var threadId: Int? = null

        val resolver = context.contentResolver
        try {
            resolver.query(CANONICAL_ADDRESSES_URI, projection, selection, selectionArgs, null)
        } catch (e: Throwable) {
            Logger2.logError(TAG, "ERROR: getParticipantPhoneNumber - Exception: " + e.message)
            null
        }?.use { cursor ->
            if (cursor.moveToFirst() || cursor.count > 0) {
                do {
                    val address = cursor.getString(cursor.getColumnIndexOrThrow("address"))
                    // The LIKE filter only prefilters; PhoneNumberUtils.compare decides the match
                    // and tolerates formatting differences such as separators. The first matching
                    // row ends the scan.
                    if (PhoneNumberUtils.compare(mmsAddress, address)) {
                        val id = cursor.getColumnIndexOrThrow("_id")
                        if (!cursor.isNull(id)) {
                            participantId = cursor.getInt(id)
                        }
                        break
                    }
                } while (cursor.moveToNext())
                // This runs even when no address matched; participantId is then null and the
                // second lookup returns null.
                threadId = getThreadIdByParticipantId(participantId)
                Logger2.logDebug(
                    TAG,
                    Logger2.markPrivate("found threadId:" + threadId + " for mmsAddress:" + mmsAddress)
                )
            } else {
                return null
            }
        }

        return threadId
    }

    fun getThreadIdByParticipantId(participantId: Int?): Int? {
        Logger2.logDebug(TAG, "getThreadIdByParticipantId:")
        if (participantId == null) {
            Logger2.logDebug(TAG, "getThreadIdByNumber: participantId is Null")
            return null
        }

        val uri =
            Uri.parse("${Telephony.MmsSms.CONTENT_CONVERSATIONS_URI}?simple=true")
        // participantId is an Int, so only digits go into the selection; LIKE %5% also matches
        // recipient_ids such as 15 or 5 9, which the loop below rejects.
        val selection = "recipient_ids LIKE '%$participantId%'"

        var threadId: Int? = null
        val resolver = context.contentResolver

        try {
            resolver.query(uri, null, selection, null, null)
        } catch (e: Throwable) {
            Logger2.logError(TAG, "ERROR: get Thread Id null - Exception: " + e.message)
            null
        }?.use { cursor ->
            if (cursor.moveToFirst() || cursor.count > 0) {
                do {
                    val participantsValue =
                        cursor.getString(cursor.getColumnIndexOrThrow("recipient_ids"))
                    // recipient_ids is space-separated, so a value without a space has one
                    // recipient. Group threads and other ids are skipped, and the first one-to-one
                    // thread of this participant wins.
                    if (!participantsValue.contains(" ") && participantsValue.trim() == participantId.toString()) {
                        // For participant 5, of the rows 5 9, 15 and 5 only the last one matches,
                        // and its _id becomes the thread id.
                        threadId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                        Logger2.logDebug(
                            TAG,
                            Logger2.markPrivate("participantsValue:$participantsValue threadId:$threadId")
                        )
                        break
                    }
                } while (cursor.moveToNext())
            } else {
                return null
            }
        }

        // Null here covers both a failed query and a scan that found no matching row.
        threadId?.let { return it }
        return null
    }
}
