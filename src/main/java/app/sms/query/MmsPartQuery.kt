/*
 * Loads the raw bytes and MIME type of one MMS part by its part id. queryPart reads the bytes
 * first and returns the shared EMPTY_PART when no stream can be opened. Otherwise it queries the
 * content type separately and pairs the two in an MmsPart.
 */
package app.sms.query

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import app.log.Logger2
import database.readString
import com.taldevo.common.services.sms.MmsContentReader.MmsPart
import java.io.ByteArrayOutputStream
import java.io.IOException

class MmsPartQuery(private val context: Context) {
    fun queryPart(partId: String): MmsPart {
        val data = readPartBytes(partId) ?: return EMPTY_PART
        val mimeType = queryContentType(partId)
        return MmsPart(mimeType, partId, data)
    }

    /**
     * Returns an empty string when the query fails, finds no row, or the ct column is null.
     */
    private fun queryContentType(partId: String): String {
        val partUri = Uri.parse("${Telephony.Mms.CONTENT_URI}/part/$partId")
        val cr =
            try {
                context.contentResolver.query(partUri, null, null, null, null)
            } catch (e: Throwable) {
                Logger2.logError(
                    TAG,
                    "failed mms part query : ${e.message}"
                )
                null
            }
        cr?.use {
            if (it.moveToFirst()) {
                val type = it.readString("ct")
                if (type != null) return type
            }
        }
        return ""
    }

    private fun readPartBytes(partId: String): ByteArray? {
        val partUri = Uri.parse("${Telephony.Mms.CONTENT_URI}/part/$partId")

        // Only IOException is caught; a null stream from openInputStream also returns null, which
        // queryPart maps to EMPTY_PART.
        val inputStream = try {
            context.contentResolver.openInputStream(partUri)
        } catch (e: IOException) {
            Logger2.logError(
                TAG,
                "getMmsData IOException=${e.message}"
            )
            null
        } ?: return null

        val output = ByteArrayOutputStream()
        // The bytes are copied in 4096-byte chunks and use then closes both streams; closing a
        // ByteArrayOutputStream leaves toByteArray usable.
        inputStream.use { stream ->
            output.use { out ->
                stream.copyTo(out, bufferSize = 4096)
            }
        }
        return output.toByteArray()
    }

    companion object {
        const val TAG = "MmsContentQuery"

        private val EMPTY_PART = MmsPart("", "", byteArrayOf())
    }
}
