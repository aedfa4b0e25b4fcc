package device

import android.content.Context
import android.content.res.Configuration

/** What the layouts ask of the device's current display. */
class DeviceInfo {
    var isPortrait: Boolean = true
        private set

    fun from(context: Context): DeviceInfo = apply {
        isPortrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }
}
