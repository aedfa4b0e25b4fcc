/*
 * Builds an EulaCopyAction from a Context, with the filing id read from string resources and the
 * Copied feedback as its toast.
 */
package com.taldevo.webphone.eula

import android.content.Context
import clipboard.ClipboardWriter
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.utils.CopyFeedback

class EulaCopyActionFactory {
    /**
     * Every call creates a new writer and a new launcher, both bound to the given context.
     */
    fun createCopyAction(context: Context): EulaCopyAction = EulaCopyAction(
        writeClip = ClipboardWriter(context),
        appFilingId = context.getString(R.string.eula_song_filing_id),
        toastLauncher = ToastLauncher(context),
        toast = CopyFeedback.Copied
    )
}
