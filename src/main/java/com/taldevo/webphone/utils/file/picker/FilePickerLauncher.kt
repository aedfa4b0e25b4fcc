/*
 * Lets the user pick one document of any type and hands it to the observer as a one-element list.
 * observeResult stores the callback before launching OpenDocument, and the result comes back
 * through onFileResult.
 */
package com.taldevo.webphone.utils.file.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2

class FilePickerLauncher(
    resultCaller: ActivityResultCaller,
) : FileResultSource<List<Uri>> {

    private var callback: ((List<Uri>) -> Unit)? = null

    private val launcher = resultCaller.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) {
        onFileResult(it)
    }

    private fun onFileResult(uri: Uri?) {
        // A cancelled pick gives null, and then the callback is not called at all.
        if (uri == null) return
        callback?.invoke(listOf(uri))
    }

    override fun observeResult(result: (List<Uri>) -> Unit) {
        Logger2.logDebug(TAG, "launch")
        callback = result
        launcher.launch(arrayOf("*/*"))
    }

    companion object {
        private const val TAG = "FilePickerLauncher"
    }
}
