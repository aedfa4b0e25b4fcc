/*
 * Puts a user confirmation in front of another delete callback. Completion shows the delete dialog
 * for the request models, runs the wrapped callback on confirm and finishes the view on decline.
 */
package com.taldevo.webphone.permissions

import app.transfer.delete.DeleteFileRequest

class DeleteFileRequestWithConfirmation(
    private val view: Finishable,
    private val fileDeleteDialog: FileDeleteDialog,
    private val deleteFileRequestModels: List<DeleteFileRequest>,
    private val deleteFileRequest: PermissionCallback
) : PermissionCallback {
    override fun onComplete() {
        fileDeleteDialog.showDeleteConfirmation(
            deleteFileRequestModels,
            positive = { deleteFileRequest.onComplete() },
            negative = { view.finish() }
        )
    }
}
