/*
 * Pairs a non-null client id with a user code for a grant request.
 */
package auth.model

data class GrantDeviceCodeRequest(val clientId:String, val userCode:String)
