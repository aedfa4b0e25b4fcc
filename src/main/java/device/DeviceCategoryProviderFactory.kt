package device

import android.content.Context

/** Builds the category provider from the screen configuration of a context. */
class DeviceCategoryProviderFactory {

    companion object {
        const val TABLET_MIN_SMALLEST_WIDTH_DP = 600
    }

    fun create(context: Context): DeviceCategoryProvider {
        val resources = context.resources
        return object : DeviceCategoryProvider {
            override fun isTablet(): Boolean =
                resources.configuration.smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP
        }
    }
}
