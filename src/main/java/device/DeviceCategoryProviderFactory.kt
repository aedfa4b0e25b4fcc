package device

import android.content.Context
import android.content.pm.PackageManager
import kotlin.math.sqrt

/**
 * Measures the device: screen diagonal from the display metrics, telephony from the package
 * manager, tablet when the smallest screen width is at least 600 dp.
 */
class DeviceCategoryProviderFactory {
    private var context: Context? = null

    fun withContext(context: Context): DeviceCategoryProviderFactory {
        this.context = context
        return this
    }

    fun build(): DeviceCategoryProvider = create(checkNotNull(context) { "withContext was not called" })

    fun create(context: Context): DeviceCategoryProvider {
        val metrics = context.resources.displayMetrics
        val widthInches = metrics.widthPixels / metrics.xdpi
        val heightInches = metrics.heightPixels / metrics.ydpi
        val diagonal = sqrt(widthInches * widthInches + heightInches * heightInches)
        val telephony = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        val tablet = context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
        return DeviceCategoryProvider(diagonal, telephony, tablet)
    }

    companion object {
        private const val TABLET_MIN_WIDTH_DP = 600
    }
}
