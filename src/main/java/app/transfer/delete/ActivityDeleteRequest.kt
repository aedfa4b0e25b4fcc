package app.transfer.delete

import android.content.Context
import android.content.Intent

/**
 * Request that starts the activity directly.
 */
internal class ActivityDeleteRequest(
    private val context: Context
) : DeleteRequest {

    override fun send(intent: Intent) {
        // This works from a non-activity context only because the launcher's intent carries
        // NEW_TASK.
        context.startActivity(intent)
    }
}
