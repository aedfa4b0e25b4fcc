/*
 * Holds the two codes for fetchUserInfo; the remote code is passed first.
 */
package com.taldevo.webphone.backend.auth.request

data class AuthPairRequest(
    val remoteUserCode: String,
    val userCode: String
)
