package com.taldevo.clipboard

/** The phone clipboard as the clipboard service uses it. */
interface ClipboardApi {
    fun registerListener(result: (clipData: ClipData2) -> Unit)

    fun setContent(clipData: ClipData2)
}
