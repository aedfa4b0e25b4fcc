package optimization

import android.content.Context
import android.os.PowerManager
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.DeviceInfoRequest

class BatteryOptimizationProviderImpl(
    private val context: Context,
    private val permissionValidator: DeviceCapabilityChecker,
) : BatteryOptimizationProvider {
    override fun isBatteryAvailable(): Boolean {
        permissionValidator.require(DeviceInfoRequest.GET_BATTERY_INFO)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
