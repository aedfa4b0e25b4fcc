package com.taldevo.webphone.utils.file.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2

class MultipleFilesPickerLauncher(
    resultCaller: ActivityResultCaller,
) : FileResultSource<List<Uri>> {

    private var callback: ((List<Uri>) -> Unit)? = null

    private val launcher = resultCaller.registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) {
        onFilesResult(it)
    }

    private fun onFilesResult(files: List<Uri>?) {
        // Only null is dropped; an empty list is still passed on to the callback.
        if (files == null) return

        callback?.invoke(files)
    }

    override fun observeResult(result: (List<Uri>) -> Unit) {
        Logger2.logDebug(TAG, "launch")
        callback = result
        launcher.launch(arrayOf("*/*"))
    }

    companion object {
        private const val TAG = "MultipleFilesPickerLauncher"
    }
}
