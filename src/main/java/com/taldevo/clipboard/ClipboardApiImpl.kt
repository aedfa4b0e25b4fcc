/*
 * Puts the ClipboardApi interface on top of a clip source that can be subscribed to and a string
 * transformer that writes the clipboard. Every clip read and every write is logged along the way.
 */
package com.taldevo.clipboard

import app.log.Logger2
import com.taldevo.utils.ResultCallback
import com.taldevo.utils.Transformer

class ClipboardApiImpl(private val readClip: ResultCallback<ClipData2>, private val writeClip: Transformer<String, Unit>): ClipboardApi {
    companion object {
        const val TAG = "ClipboardApi"
    }

    override fun registerListener(result: (clipData: ClipData2) -> Unit) {
        Logger2.logDebug(TAG, "get")
        // Each clip the source emits is logged first and then passed to the caller's result
        // callback.
        readClip.subscribe {
            Logger2.logDebug(TAG, "read: ${Logger2.describe(it)}")
            result(it)
        }
    }

    override fun setContent(clipData: ClipData2) {
        Logger2.logDebug(TAG, "write: ${Logger2.describe(clipData)}")
        // Only the text is written, and the clip's time value is dropped.
        writeClip.transform(clipData.content)
    }
}
