/*
 * Gson model holding a success flag, pairing status, device role and the reason for the status.
 */
package policy

import com.google.gson.annotations.SerializedName

data class PolicyResponseBody(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("pairingStatus")
    val pairingStatus: String,
    @SerializedName("deviceRole")
    val deviceRole: String,
    @SerializedName("statusReason")
    val statusReason: String
)
