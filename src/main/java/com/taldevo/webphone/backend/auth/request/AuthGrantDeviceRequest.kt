/*
 * Input to AuthGrantDeviceCode; only userCode is passed to exchangeToken.
 */
package com.taldevo.webphone.backend.auth.request

data class AuthGrantDeviceRequest(
    val userCode: String,
)
