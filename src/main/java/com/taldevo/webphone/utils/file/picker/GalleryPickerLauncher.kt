package com.taldevo.webphone.utils.file.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2

class GalleryPickerLauncher(
    resultCaller: ActivityResultCaller,
) : FileResultSource<List<Uri>> {

    private var callback: ((List<Uri>) -> Unit)? = null

    private val launcher = resultCaller.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) {
        onGalleryResult(it)
    }

    private fun onGalleryResult(uri: Uri?) {
        // Null means nothing was chosen, so no callback runs.
        if (uri == null) return

        callback?.invoke(listOf(uri))
    }

    override fun observeResult(result: (List<Uri>) -> Unit) {
        Logger2.logDebug(TAG, "launch")
        callback = result
        launcher.launch(arrayOf("image/*"))
    }

    companion object {
        private const val TAG = "GalleryPickerLauncher"
    }
}
