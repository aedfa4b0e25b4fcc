/*
 * On Android R and later, deletes a batch of media URIs by asking MediaStore for a delete request
 * and suspending until the user answers. isPending builds the IntentSender from
 * MediaStore.createDeleteRequest and passes it, with the list and continuation, to
 * ScopedFileDeleteLauncher. The caller gets true only if the user approved.
 */
package com.taldevo.common.services.storage.files

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresApi
import app.log.Logger2
import kotlin.coroutines.suspendCoroutine

@RequiresApi(Build.VERSION_CODES.R)
class ScopedFileDeleter(private val context: Context, private val deleteLauncher: ScopedFileDeleteLauncher) :
    PendingUriChecker {
    companion object {
        private const val TAG = "ScopedFileDeleter"
    }

    override suspend fun isPending(list: List<Uri>) = suspendCoroutine { continuation ->
        Logger2.debug(TAG, "delete ${list.size}: ${Logger2.describe(list.toString())}")
        val intentSender: IntentSender =
            MediaStore.createDeleteRequest(context.contentResolver, list).intentSender
        val intentSenderRequest =
            IntentSenderRequest.Builder(intentSender)
                .build()
        // The continuation is resumed later in the launcher's result callback, not in this block.
        deleteLauncher.launch(list, continuation, intentSenderRequest)
    }
}
