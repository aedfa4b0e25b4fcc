/*
 * Gson fills account_id and owner_sid into these fields, leaving either null if absent.
 */
package auth.model

import com.google.gson.annotations.SerializedName

data class AuthPairResponse(@SerializedName("account_id") val accountId:String?, @SerializedName("owner_sid") val ownerSid:String?)
