/*
 * Shows a system IntentSender prompt through an activity-result launcher and, when the user
 * approves, deletes one URI and resumes a suspended caller. launch stores the URI and continuation
 * before starting the prompt, and onResult reads them back. Because registerForActivityResult runs
 * during construction, an instance must be created while the caller still allows registration,
 * before it is started.
 */
package com.taldevo.common.services.storage.files

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecoverableFileDeleteLauncher(contentResolver: ContentResolver, caller: ActivityResultCaller) {
    companion object {
        private const val TAG = "RecoverableFileDeleteLauncher"
    }

    /**
     * Single slots written by launch and read in onResult; a second launch before the result
     * replaces the first request's URI and continuation.
     */
    private var pendingUri: Uri? = null
    private var pendingContinuation: Continuation<Boolean>? = null

    private val launcher =
        caller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onResult(contentResolver, result)
        }

    private fun onResult(contentResolver: ContentResolver, result: ActivityResult) {
        Logger2.debug(TAG, "result: ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            Logger2.debug(TAG, "permission approved: ${Logger2.describe(pendingUri)}")
            pendingUri?.let {
                try {
                    // The delete runs only after approval; a SecurityException here is logged and
                    // not rethrown.
                    contentResolver.delete(it, null, null)
                } catch (e: SecurityException) {
                    Logger2.error(TAG, "can't delete: ${Logger2.describe(it)}")
                }
            }
            // Approval resumes with true whatever the delete outcome, including a failed delete or
            // a null pendingUri.
            pendingContinuation?.resume(true)
        } else {
            Logger2.debug(TAG, "permission denied")
            pendingContinuation?.resume(false)
        }
        // Clearing the slot stops a later callback from resuming the same continuation twice,
        // which would throw.
        pendingContinuation = null
    }

    fun launch(
        uri: Uri,
        continuation: Continuation<Boolean>,
        intentSenderRequest: IntentSenderRequest
    ) {
        pendingUri = uri
        pendingContinuation = continuation
        launcher.launch(intentSenderRequest)
    }
}
