package device

import com.google.gson.annotations.SerializedName

/**
 * The device's category as measured once by DeviceCategoryProviderFactory. Plain values only: it
 * is also sent to the backend as JSON (the registration's extra info).
 */
class DeviceCategoryProvider(
    @SerializedName("screenSize") private val screenSize: Float,
    @SerializedName("telephony") private val telephony: Boolean,
    @SerializedName("tablet") private val tablet: Boolean,
) : DeviceInfo {
    override fun screenSize(): Float = screenSize

    override fun isTelephony(): Boolean = telephony

    fun isTablet(): Boolean = tablet
}
