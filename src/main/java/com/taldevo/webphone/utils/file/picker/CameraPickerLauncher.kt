/*
 * Takes a photo with the system camera and reports it as a list of Uris. observeResult creates a
 * temporary image Uri, stores a mapping callback in onResult and then launches TakePicture;
 * onCameraResult passes the success flag through that callback, giving a one-Uri list or an empty
 * list.
 */
package com.taldevo.webphone.utils.file.picker

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2
import com.taldevo.utils.TempImageFile

class CameraPickerLauncher(
    private val context: Context,
    resultCaller: ActivityResultCaller,
) : FileResultSource<List<Uri>> {

    /**
     * Replaced on each observeResult call, so only the latest caller gets the result.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    private val launcher = resultCaller.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        onCameraResult(it)
    }

    private fun onCameraResult(success: Boolean) {
        onResult?.invoke(success)
    }

    override fun observeResult(result: (List<Uri>) -> Unit) {
        Logger2.logDebug(TAG, "launch")
        // The camera writes the picture into a temporary file; nothing is launched without one
        TempImageFile(context).getUri()?.let { uri ->
            onResult = {
                if (it) {
                    result.invoke(listOf(uri))
                } else {
                    result.invoke(emptyList())
                }
            }
            launcher.launch(uri)
        }
    }

    companion object {
        private const val TAG = "CameraPickerLauncher"
    }
}
