/*
 * Maps user_code and device_code JSON keys; both stay null when missing.
 */
package auth.model

import com.google.gson.annotations.SerializedName

data class DeviceHandleResponse(@SerializedName("user_code") val userCode:String?, @SerializedName("device_code") val deviceCode:String?)
