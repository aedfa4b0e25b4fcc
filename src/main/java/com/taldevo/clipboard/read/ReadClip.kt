package com.taldevo.clipboard.read

import android.content.ClipboardManager
import android.content.Context
import com.taldevo.clipboard.ClipData2
import com.taldevo.utils.ResultCallback

/**
 * Reads the primary clip as text when it next changes: each subscriber is handed the first clip
 * set after it subscribed, with the time it was seen.
 */
class ReadClip(context: Context) : ResultCallback<ClipData2> {

    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun subscribe(callback: (ClipData2) -> Unit) {
        val listener = object : ClipboardManager.OnPrimaryClipChangedListener {
            override fun onPrimaryClipChanged() {
                clipboardManager.removePrimaryClipChangedListener(this)
                val clip = clipboardManager.primaryClip
                val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text else null
                callback(ClipData2(text?.toString() ?: "", System.currentTimeMillis()))
            }
        }
        clipboardManager.addPrimaryClipChangedListener(listener)
    }
}
