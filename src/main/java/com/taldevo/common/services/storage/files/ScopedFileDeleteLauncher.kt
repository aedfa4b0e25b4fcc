/*
 * Turns the user's answer to a system IntentSender prompt into a Boolean for a suspended caller.
 * launch records the URIs and continuation in single slots and starts the prompt. onResult logs
 * each URI, resumes with true for RESULT_OK and false otherwise, then clears the continuation. It
 * performs no delete itself; any removal is left to the launched request.
 */
package com.taldevo.common.services.storage.files

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ScopedFileDeleteLauncher(caller: ActivityResultCaller) {
    companion object {
        private const val TAG = "ScopedFileDeleteLauncher"
    }

    private var pendingContinuation: Continuation<Boolean>? = null
    /**
     * Kept only for logging in onResult and not cleared after a result, so it holds the last
     * request's URIs.
     */
    private var pendingUris: List<Uri> = emptyList()
    /**
     * Registered at construction, so an instance must be created before its caller is started.
     */
    private val launcher =
        caller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onResult(result)
        }

    private fun onResult(result: ActivityResult) {
        Logger2.debug(TAG, "result: ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            pendingUris.forEach {
                Logger2.debug(TAG, "permission approved: ${Logger2.describe(it)}")
            }
            pendingContinuation?.resume(true)
        } else {
            pendingUris.forEach {
                Logger2.debug(TAG, "permission denied: ${Logger2.describe(it)}")
            }
            pendingContinuation?.resume(false)
        }
        // Clearing prevents a repeated callback from resuming the same continuation twice.
        pendingContinuation = null
    }

    fun launch(
        uris: List<Uri>,
        continuation: Continuation<Boolean>,
        intentSenderRequest: IntentSenderRequest
    ) {
        pendingUris = uris
        pendingContinuation = continuation
        launcher.launch(intentSenderRequest)
    }
}
