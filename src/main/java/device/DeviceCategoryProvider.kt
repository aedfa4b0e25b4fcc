package device

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * The device's category as the screens ask for it (phone or tablet). The category comes from the
 * screen configuration, so it is known at once. It is also sent to the backend as JSON (the
 * registration's extra info): the measured values, not the context.
 */
class DeviceCategoryProvider(@Transient private val context: Context) : DeviceInfo() {
    init {
        from(context)
    }

    @SerializedName("tablet")
    private val tablet: Boolean = isTablet()

    /** A tablet: the smallest screen side is at least 600dp. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The category is still being determined (never: it is read from the configuration). */
    fun isCategoryLoading(): Boolean = false

    /** The permission-reason page shows the tablet's reasons (display over other apps only). */
    fun shouldShowRationale(): Boolean = isTablet()

    /** A large screen (a tablet): the permission-request page shows its content box centred. */
    fun isLargeScreen(): Boolean = isTablet()

    /** The category's own feature (the large-screen layout) is on: reported as "enabled". */
    fun isFeatureEnabled(): Boolean = isTablet()

    /** The device as measured, with its pairing state. */
    fun getDeviceInfo(): DeviceInfo = this
}
