/*
 * Loads the content of one MMS message from the Telephony MMS part table. queryMmsContent selects
 * the parts with a matching message id, and readMmsContent walks the cursor once. Plain text parts
 * are appended to one string, image and video parts become attachment metadata, SMIL parts are
 * only logged, and any other type is dropped. A failed query is logged and yields an empty
 * MmsMessage instead of an exception.
 */
package app.sms.query

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import android.provider.Telephony.Mms.Part
import app.log.Logger2
import com.google.android.mms.ContentType
import database.readString
import mms.MmsMessage
import sms.MmsAttachmentMetadata
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class MmsContentQuery(private val context: Context) {
    fun queryMmsContent(messageId: Long): MmsMessage {
        // Only the id, content type, data path and inline text columns are fetched, which are the
        // only columns readMmsContent and getPartContent read.
        val partUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part")
        val mmsParts = try {
            context.contentResolver.query(
                partUri,
                arrayOf("_id", "ct", "_data", "text"),
                "mid=$messageId",
                null,
                null
            )
        } catch (e: Throwable) {
            Logger2.logError(
                TAG,
                "failed mms content query : ${e.message}"
            )
            null
        }
        // use closes the cursor. A null cursor yields an empty MmsMessage.
        return mmsParts?.use(::readMmsContent) ?: MmsMessage()
    }

    private fun readMmsContent(
        cursor: Cursor?
    ): MmsMessage {
        val mediaParts = mutableListOf<MmsAttachmentMetadata>()
        val text = StringBuilder()

        if (cursor == null) {
            return MmsMessage()
        }

        // An empty cursor falls through to an empty MmsMessage.
        cursor.takeIf { it.moveToFirst() }?.let {
            do {
                // Rows without an id or a content type are skipped.
                val partId = cursor.readString(Part._ID)

                if (partId != null) {
                    val contentType = cursor.readString(Part.CONTENT_TYPE)
                    contentType?.let {
                        if (contentType == "text/plain") {
                            // Several text parts are joined with no separator between them.
                            text.append(getPartContent(partId, cursor))
                        } else if (contentType == "application/smil") {
                            Logger2.logTrace(TAG, "getMmsContent: adding dummy smil data")
                        } else {
                            if (isMediaType(contentType)) {
                                mediaParts.add(MmsAttachmentMetadata(partId, contentType))
                            }
                        }
                    }
                }
            } while (cursor.moveToNext())

            return MmsMessage(
                text = text.toString(),
                attachments = mediaParts
            )
        }
        return MmsMessage()
    }

    private fun getPartContent(partId: String, cursor: Cursor): String {
        // A null _data column means the text is stored inline in the text column; otherwise the
        // part body is read from its own URI. If both give nothing, the result is an empty string.
        return (if (cursor.readString(Part._DATA) == null) {
            cursor.readString(Part.TEXT)
        } else {
            getMmsLine(partId)
        }) ?: ""
    }

    private fun getMmsLine(partId: String): String? {
        val partUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part/$partId")

        // openInputStream can also return null, and the elvis operator turns that into a null
        // result; only IOException is caught here.
        val inputStream = try {
            context.contentResolver.openInputStream(partUri)
        } catch (e: IOException) {
            Logger2.logErrorWithException(
                TAG,
                "getMmsLine IOException=${e.message}",
                e
            )
            null
        } ?: return null

        val result = StringBuilder()
        // Line breaks are kept as stored. An empty part returns null.
        inputStream.use { stream ->
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                result.append(reader.readText())
            }
        }
        return result.toString().ifEmpty { null }
    }

    private fun isMediaType(contentType: String) =
        ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)

    companion object {
        const val TAG = "MmsContentQuery"
    }
}
