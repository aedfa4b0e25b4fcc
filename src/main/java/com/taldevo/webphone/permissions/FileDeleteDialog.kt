/*
 * Shows an OK/Cancel confirmation for deleting files, using the plural message when more than one
 * request is given, and keeps the dialog so that dismiss can close it.
 */
package com.taldevo.webphone.permissions

import android.app.Activity
import android.app.AlertDialog
import com.taldevo.webphone.R
import app.log.Logger2
import app.transfer.delete.DeleteFileRequest

class FileDeleteDialog(private val activity: Activity) {

    companion object {
        const val TAG = "FileDeleteDialog"
    }

    var dialog: AlertDialog? = null

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun showDeleteConfirmation(deleteFileRequestModels: List<DeleteFileRequest>, positive: () -> Unit, negative: () -> Unit) {
        Logger2.logDebug(TAG, "initDialog")
        // An empty list takes the singular message, just like a list of one.
        val msgId = if (deleteFileRequestModels.size > 1) {
            R.string.dialog_message_delete_files
        } else {
            R.string.dialog_message_delete_file
        }
        dialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog)
            .setMessage(msgId)
            .setPositiveButton(R.string.button_text_ok) { _, _ -> positive.invoke() }
            .setNegativeButton(R.string.button_text_cancel) { _, _ -> negative.invoke() }
            .create()
        // The button lambdas only run the given callbacks; the field is cleared by dismiss alone.
        dialog?.show()
    }
}
