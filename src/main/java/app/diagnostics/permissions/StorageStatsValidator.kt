/*
 * Requires SDK O or newer by running SdkVersionValidator first, so older devices fail at that
 * step. It then throws StorageAccessException if STORAGE_STATS_SERVICE comes back null.
 */
package app.diagnostics.permissions

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.taldevo.diagnostics.device.StorageAccessException

@RequiresApi(Build.VERSION_CODES.O)
class StorageStatsValidator(
    private val context: Context,
) : Validator {
    override fun validate() {
        SdkVersionValidator(Build.VERSION_CODES.O).validate()
        val manager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager?
        if (manager == null) {
            throw StorageAccessException("STORAGE_STATS_SERVICE is not accessible")
        }
    }
}
