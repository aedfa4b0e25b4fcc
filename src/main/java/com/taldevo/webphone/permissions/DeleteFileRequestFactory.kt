/*
 * Chooses and builds the delete-file callback that matches the running Android version. Each
 * builder wires a fresh URI provider, URI delete handler, storage deleter and analytics reporter
 * around the same view and request models. As a result, each call to createDeleteFileRequest
 * yields an independent PermissionCallback whose onComplete runs the deletion flow. Below Q, the
 * scoped flow is placed behind a confirmation dialog.
 */
package com.taldevo.webphone.permissions

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.annotation.RequiresApi
import com.taldevo.common.services.storage.files.RecoverableFileDeleteLauncher
import com.taldevo.common.services.storage.files.RecoverableFileDeleter
import com.taldevo.common.services.storage.files.ScopedFileDeleteLauncher
import com.taldevo.common.services.storage.files.ScopedFileDeleter
import com.taldevo.common.services.storage.files.StorageFileDeleter
import com.taldevo.webphone.applicationServices.transfer.UriProviderFactory
import factory.ServiceFactory
import app.transfer.delete.DeleteFileRequest
import transfer.UriDeleteFileHandler

class DeleteFileRequestFactory(
    private val context: Context,
    private val activity: Activity,
    private val activityResultCaller: ActivityResultCaller,
    private val view: Finishable,
    private val deleteFileRequestModels: List<DeleteFileRequest>,
    private val fileDeleteDialog: FileDeleteDialog
) {
    /**
     * Reached only on Q. The recoverable launcher needs the content resolver as well as the result
     * caller, and the returned callback checks pending state one file at a time.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createApi29Request(): PermissionCallback {
        val uriProvider = UriProviderFactory.createUriProvider(context)
        val deleteFileHandler = UriDeleteFileHandler(uriProvider)
        val launcher = RecoverableFileDeleteLauncher(context.contentResolver, activityResultCaller)
        val storageFileDeleter = RecoverableFileDeleter(activity, launcher)
        val fileAnalyticsReporter = ServiceFactory.createReporter(context)
        return DeleteFileRequestRecoverable(view, deleteFileHandler, storageFileDeleter, deleteFileRequestModels, fileAnalyticsReporter)
    }

    /**
     * Reached on R and above, where the scoped callback checks all resolved URIs in a single
     * batch.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun createApi30Request(): PermissionCallback {
        val uriProvider = UriProviderFactory.createUriProvider(context)
        val deleteFileHandler = UriDeleteFileHandler(uriProvider)
        val launcher = ScopedFileDeleteLauncher(activityResultCaller)
        val storageFileDeleter = ScopedFileDeleter(context, launcher)
        val fileAnalyticsReporter = ServiceFactory.createReporter(context)
        return DeleteFileRequestScoped(view, deleteFileHandler, storageFileDeleter, deleteFileRequestModels, fileAnalyticsReporter)
    }

    /**
     * Pre-Q path: reuses the scoped callback with a plain StorageFileDeleter. It runs only after
     * the user confirms in the dialog, and declining just finishes the view.
     */
    private fun createLegacyRequest(): PermissionCallback {
        val uriProvider = UriProviderFactory.createUriProvider(context)
        val deleteFileHandler = UriDeleteFileHandler(uriProvider)
        val storageFileDescriptorProvider = StorageFileDeleter(context)
        val fileAnalyticsReporter = ServiceFactory.createReporter(context)
        val deleteRequest = DeleteFileRequestScoped(view, deleteFileHandler, storageFileDescriptorProvider, deleteFileRequestModels, fileAnalyticsReporter)
        return DeleteFileRequestWithConfirmation(view, fileDeleteDialog, deleteFileRequestModels, deleteRequest)
    }

    fun createDeleteFileRequest(): PermissionCallback {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> createApi30Request()
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> createApi29Request()
            else -> createLegacyRequest()
        }
    }
}
