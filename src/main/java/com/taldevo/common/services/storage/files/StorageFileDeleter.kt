/*
 * Deletes each given URI through the content resolver, one after another, and answers the
 * PendingUriChecker question with whether no delete was refused for lack of permission. The count
 * of removed rows is only logged, never returned.
 */
package com.taldevo.common.services.storage.files

import android.content.Context
import android.net.Uri
import app.log.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Multi file deleter.
 */
class StorageFileDeleter(private val context: Context) : PendingUriChecker {

    override suspend fun isPending(uris: List<Uri>): Boolean = suspendCoroutine { continuation ->
        Logger2.logDebug(TAG, "delete ${uris.size}: ${Logger2.describe(uris.toString())}")
        // Stays true for an empty list; a SecurityException on any URI clears it, but the loop
        // still tries the remaining URIs.
        var allDeletesApproved = true
        var deleted = 0

        for (uri: Uri in uris) {
            try {
                deleted += context.contentResolver.delete(uri, null, null)
            } catch (e: SecurityException) {
                Logger2.logError(TAG, "no permission to delete ${Logger2.describe(uri)}")
                allDeletesApproved = false
            }
        }

        Logger2.logDebug(TAG, "deleted ${deleted}file(s).")
        continuation.resume(allDeletesApproved)
    }

    companion object {
        private const val TAG = "StorageFileDeleter"
    }
}
