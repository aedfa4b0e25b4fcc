/*
 * Holds the client id and both user codes for a pairing request.
 */
package auth.model

data class AuthPairRequest(val clientId:String, val remoteUserCode:String, val userCode:String)
