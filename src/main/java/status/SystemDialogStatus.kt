package status

import android.app.ActivityManager
import android.content.Context

/**
 * Whether a system screen (a permission dialog or settings page the app opened) is on top of one
 * of this app's tasks.
 */
class SystemDialogStatus(private val context: Context) {
    fun isShowing(): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.appTasks.any { task ->
            val top = task.taskInfo.topActivity
            top != null && top.packageName != context.packageName
        }
    }
}
