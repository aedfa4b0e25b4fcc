package status

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Whether the activity an intent names already runs in one of this app's tasks.
 */
class ActivityStatus(private val context: Context) {

    class Status(private val running: Boolean) {
        fun isRunning(): Boolean = running
    }

    fun getStatus(intent: Intent): Status {
        val component = intent.component ?: return Status(false)
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val running = activityManager.appTasks.any { task ->
            val info = task.taskInfo
            info.topActivity == component || info.baseActivity == component
        }
        return Status(running)
    }
}
