/*
 * Gson reads the sid JSON key into sId, which is null if absent.
 */
package auth.model

import com.google.gson.annotations.SerializedName

data class GrantDeviceCodeResponse(@SerializedName("sid") val sId:String?)
