/*
 * Checks that NetworkStatsManager can be obtained from the context by class and throws
 * StorageAccessException when that lookup returns null.
 */
package app.diagnostics.permissions

import android.app.usage.NetworkStatsManager
import android.content.Context
import com.taldevo.diagnostics.device.StorageAccessException

class NetworkStatsValidator(
    private val context: Context,
) : Validator {
    override fun validate() {
        if (context.getSystemService(NetworkStatsManager::class.java) == null) {
            throw StorageAccessException("NetworkStatsManager is not accessible")
        }
    }
}
