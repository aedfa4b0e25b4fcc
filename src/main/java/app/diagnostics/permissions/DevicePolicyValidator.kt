/*
 * Checks that the context can supply the device policy service and throws StorageAccessException
 * when getSystemService returns null for it.
 */
package app.diagnostics.permissions

import android.app.admin.DevicePolicyManager
import android.content.Context
import com.taldevo.diagnostics.device.StorageAccessException

class DevicePolicyValidator(
    private val context: Context,
) : Validator {
    override fun validate() {
        val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        if (manager == null) {
            throw StorageAccessException("DEVICE_POLICY_SERVICE is not accessible")
        }
    }
}
