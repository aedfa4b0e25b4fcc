package deviceinfo

import android.os.Build
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.DeviceInfoRequest

class DeviceInfoProviderImpl(
    private val permissionValidator: DeviceCapabilityChecker,
) : DeviceInfoProvider {
    override fun getInfo(): DeviceInfo {
        permissionValidator.require(DeviceInfoRequest.GET_DEVICE_INFO)
        return DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    }
}
