/*
 * Checks that the context can supply the activity service and throws StorageAccessException when
 * getSystemService returns null for it.
 */
package app.diagnostics.permissions

import android.app.ActivityManager
import android.content.Context
import com.taldevo.diagnostics.device.StorageAccessException

class ActivityManagerValidator(
    private val context: Context,
) : Validator {
    override fun validate() {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager == null) {
            throw StorageAccessException("ACTIVITY_SERVICE is not accessible")
        }
    }
}
