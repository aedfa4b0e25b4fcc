package app.transfer.delete

import android.content.Intent

/** One way of bringing the delete approval screen to the user (an activity, a notification). */
internal interface DeleteRequest {
    fun send(intent: Intent)
}
