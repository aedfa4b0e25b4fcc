/*
 * Loads one MMS part by id through MmsPartQuery, writes its raw bytes to a file named after the id
 * in cacheDir, and returns a ResolvedFile pointing at that file. transform lets the cache call
 * this loader.
 */
package com.taldevo.webphone.services.transfer.download.mms

import android.net.Uri
import app.log.Logger2
import app.sms.query.MmsPartQuery
import app.thumbnail.ResolvedFile
import com.taldevo.utils.TimeDiffTracker
import com.taldevo.utils.Transformer
import java.io.File

class MmsAttachmentLoader(
    private val mmsPartQuery: MmsPartQuery,
    private val cacheDir: File
) : Transformer<Int, ResolvedFile> {
    companion object {
        const val TAG: String = "LoadAttachment"
        const val TRACE_NAME = "download_load_mms_attachment"
    }

    override fun transform(param: Int): ResolvedFile = loadAttachment(param)

    fun loadAttachment(id: Int): ResolvedFile {
        Logger2.logDebug(
            TAG,
            "execute: $id"
        )

        // Timing is tracked per id; for example, id 42 uses download_load_mms_attachment_42 and
        // logs the query step and the file write step.
        val traceIdentifier = "${TRACE_NAME}_$id"
        TimeDiffTracker.reset(traceIdentifier)
        val attachment = mmsPartQuery.queryPart(id.toString())
        TimeDiffTracker.logDiff(traceIdentifier, "attachment")

        val tmpFile = File(cacheDir, id.toString())
        // Overwrites any earlier file for the same id, and the reported size is the number of
        // bytes written.
        tmpFile.writeBytes(attachment.rawData)
        TimeDiffTracker.logDiff(traceIdentifier, "file")

        return ResolvedFile(
            Uri.fromFile(tmpFile),
            id.toString(),
            attachment.mimeType,
            attachment.rawData.size.toLong()
        )
    }
}
