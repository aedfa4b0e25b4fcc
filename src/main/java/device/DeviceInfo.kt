package device

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import kotlin.math.sqrt

/**
 * What the layouts and the pairing policy ask of the device: the current orientation, the screen
 * diagonal and whether it has telephony, as read by from().
 */
open class DeviceInfo {
    var isPortrait: Boolean = true
        private set

    private var screenSize: Float = 0f

    private var telephony: Boolean = false

    fun from(context: Context): DeviceInfo = apply {
        isPortrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        val metrics = context.resources.displayMetrics
        val widthInches = metrics.widthPixels / metrics.xdpi
        val heightInches = metrics.heightPixels / metrics.ydpi
        screenSize = sqrt(widthInches * widthInches + heightInches * heightInches)
        telephony = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * Screen diagonal in inches.
     */
    fun screenSize(): Float = screenSize

    /**
     * True when the device can place calls (it has telephony).
     */
    fun isTelephony(): Boolean = telephony

    /**
     * True when a pairing with the PC is established.
     */
    fun isPaired(): Boolean = PairingConfigImpl().isPaired()
}
