/*
 * Inputs for one poll: the device code and the account id.
 */
package com.taldevo.webphone.backend.auth.request

data class AuthPollRequest(
    val deviceCode: String,
    val accountId: String
)
