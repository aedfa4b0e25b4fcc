/*
 * Wraps a list of delete requests in an intent for DeleteFileRequestActivity and sends it one of
 * two ways. It goes directly when the permission checker allows it, and through the background
 * request otherwise.
 */
package app.transfer.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taldevo.webphone.permissions.DeleteFileRequestActivity
import com.taldevo.webphone.utils.DevicePermissionChecker

internal class DeleteFileLauncher(
    private val backgroundRequest: DeleteRequest,
    private val foregroundRequest: DeleteRequest,
    private val foregroundActionUtils: DevicePermissionChecker,
    private val appContext: Context
) : DeleteLauncher {

    private fun buildIntent(deleteFileRequests: List<DeleteFileRequest>): Intent {
        val intent = Intent(
            appContext,
            DeleteFileRequestActivity::class.java
        )

        // add list of requests to intent
        val bundle = Bundle()
        // putParcelableArrayList takes an ArrayList, so the incoming List is copied;
        // DeleteFileRequest is Parcelable for this.
        bundle.putParcelableArrayList(
            "com.taldevo.webphone.permissions.FILE_DELETE_REQUEST_MODELS_KEY",
            ArrayList(deleteFileRequests)
        )
        intent.putExtra("com.taldevo.webphone.permissions.BUNDLE_REQUEST_KEY", bundle)
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK clears the
        // task it starts in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    override fun launch(deleteFileRequests: List<DeleteFileRequest>) {
        if (foregroundActionUtils.canRun()) {
            foregroundRequest.send(buildIntent(deleteFileRequests))
        } else {
            backgroundRequest.send(buildIntent(deleteFileRequests))
        }
    }
}
