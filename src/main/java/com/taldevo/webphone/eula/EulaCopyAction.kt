/*
 * Hands the stored filing id to the clipboard writer's transform, then shows the stored toast, in
 * that order on every call.
 */
package com.taldevo.webphone.eula

import clipboard.ClipboardWriter
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.ui.toast.ToastMessage

class EulaCopyAction(
    private val writeClip: ClipboardWriter,
    private val appFilingId: String,
    private val toastLauncher: ToastLauncher,
    private val toast: ToastMessage
) {
    fun copyToClipboard() {
        writeClip.transform(appFilingId)
        toastLauncher.show(toast)
    }
}
