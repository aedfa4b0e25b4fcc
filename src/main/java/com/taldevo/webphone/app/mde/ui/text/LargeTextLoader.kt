/*
 * Loads a whole raw resource into a String and logs each step. It returns the given string
 * resource instead when the raw one is missing or cannot be read.
 */
package com.taldevo.webphone.app.mde.ui.text

import android.content.res.Resources
import androidx.annotation.StringRes
import app.log.Logger2
import java.io.IOException
import java.io.InputStream

class LargeTextLoader(
    val resources: Resources
) {

    // Reads the raw resource as text; falls back to the string resource when it can't be read.
    fun loadText(
        id: Int,
        @StringRes fallbackId: Int
    ): String {
        Logger2.logDebug(TAG, "loading large text")

        // A missing raw id is caught and becomes null, which leads to the fallback.
        val stream: InputStream? = try {
            resources.openRawResource(id)
        } catch (e: Resources.NotFoundException) {
            Logger2.logError(TAG, "large text resource not found: ${e.message}")
            null
        }

        // use closes the stream on both paths: a successful decode and a caught IOException.
        val text = stream?.let { stream ->
            stream.use { stream ->
                val buffer = ByteArray(stream.available())
                // The buffer is sized from available() and filled by a single read. The bytes are
                // decoded with the platform default charset.
                try {
                    stream.read(buffer)
                    String(buffer)
                } catch (e: IOException) {
                    Logger2.logError(TAG, "can't read text: ${e.message}")
                    null
                }
            }
        }

        Logger2.logDebug(TAG, "loaded: ${text?.length ?: 0}")
        return text ?: resources.getString(fallbackId)
    }

    companion object {
        private const val TAG = "LargeText"
    }
}
