/*
 * Deletes a URI as a suspend call on Android Q and later and falls back to the platform's
 * recoverable-permission prompt. isPending tries the delete directly and resumes true if it does
 * not throw. On a RecoverableSecurityException it hands the URI, the continuation and the
 * exception's IntentSender to RecoverableFileDeleteLauncher, which resumes after the user answers.
 * Any other SecurityException shows a toast and resumes false.
 */
package com.taldevo.common.services.storage.files

import android.app.Activity
import android.app.RecoverableSecurityException
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresApi
import app.log.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Deletes only the first URI of the given list; asks the user for permission on a recoverable security exception.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class RecoverableFileDeleter(private val activity: Activity, private val deleteLauncher: RecoverableFileDeleteLauncher) :
    PendingUriChecker {
    companion object {
        private const val TAG = "RecoverableFileDeleter"
    }

    /**
     * An empty list makes first() throw NoSuchElementException out of the call; when a prompt is
     * launched, the coroutine stays suspended until the launcher's result callback.
     */
    override suspend fun isPending(list: List<Uri>) = suspendCoroutine { continuation ->
        val fileUri = list.first()
        Logger2.debug(TAG, "delete ${Logger2.describe(fileUri)}")
        try {
            activity.contentResolver.delete(fileUri, null, null)
            // true is returned whatever row count delete reports.
            continuation.resume(true)
        } catch (e: java.lang.SecurityException) {
            // RecoverableSecurityException is a SecurityException subclass, so only this branch
            // can offer the user a way to grant access.
            if (e is RecoverableSecurityException) {
                Logger2.debug(TAG, "security exception - retry with permission")

                val intentSender = e.userAction.actionIntent.intentSender
                val intentSenderRequest =
                    IntentSenderRequest.Builder(intentSender).build()
                // From here the launcher owns the continuation; this function must not resume it
                // again.
                deleteLauncher.launch(fileUri, continuation, intentSenderRequest)
            } else {
                Logger2.debug(TAG, "no permission to delete ${Logger2.describe(fileUri)}")
                Toast.makeText(activity, "Can't delete this file", Toast.LENGTH_SHORT).show()
                continuation.resume(false)
            }
        }
    }
}
