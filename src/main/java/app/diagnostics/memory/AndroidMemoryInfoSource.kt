/*
 * Reads the device's total and currently available RAM from the platform ActivityManager and
 * returns both as ByteSize values in a MemoryInfo. The GET_MEMORY_INFO capability check runs
 * before the system service is touched.
 */
package app.diagnostics.memory

import android.app.ActivityManager
import android.content.Context
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.ByteSize
import com.taldevo.diagnostics.device.DeviceInfoRequest

class AndroidMemoryInfoSource(
    private val context: Context,
    private val permissionsValidator: DeviceCapabilityChecker,
) : DiagnosticsProvider {
    override fun getDiagnostics(): MemoryInfo {
        permissionsValidator.require(DeviceInfoRequest.GET_MEMORY_INFO)
        // getMemoryInfo fills the newly created MemoryInfo in place, and its totalMem and availMem
        // fields are byte counts.
        val memoryInfo = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .let { activityManager ->
                ActivityManager.MemoryInfo().also(activityManager::getMemoryInfo)
            }

        return MemoryInfo(
            total = ByteSize(memoryInfo.totalMem),
            available = ByteSize(memoryInfo.availMem),
        )
    }
}
