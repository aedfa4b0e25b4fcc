/*
 * Gson-serialized description of the device, nested inside PolicyRequest.
 */
package policy

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("osKind")
    val osKind: String,
    @SerializedName("screenSize")
    val screenSize: Float,
    @SerializedName("telephony")
    val telephony: Boolean
)
