/*
 * Gson body pairing a user code with device details.
 */
package policy

import com.google.gson.annotations.SerializedName

data class PolicyRequest(
    @SerializedName("userCode")
    val userCode: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo
)
