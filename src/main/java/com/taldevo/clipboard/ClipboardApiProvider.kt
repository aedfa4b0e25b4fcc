/*
 * Builds a ClipboardApi from a ReadClip and a ClipboardWriter on the same context, with new
 * instances on every call.
 */
package com.taldevo.clipboard

import android.content.Context
import clipboard.ClipboardWriter
import com.taldevo.clipboard.read.ReadClip

object ClipboardApiProvider {
    fun create(context: Context): ClipboardApi {
        return ClipboardApiImpl(ReadClip(context), ClipboardWriter(context))
    }
}
