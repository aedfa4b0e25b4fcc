package device

import android.content.Context

/** The device's category as the screens ask for it (phone or tablet). */
class DeviceCategoryProvider(private val context: Context) {
    /** A tablet: the smallest screen side is at least 600dp. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
