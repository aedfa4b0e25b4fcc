/*
 * Outcome of AuthDeviceHandle: either the device and user codes together, or the authorization
 * error.
 */
package com.taldevo.webphone.backend.auth.request

import auth.model.AuthorizationError

sealed class AuthDeviceResult {
    data class Success(val deviceCode: String, val userCode: String, ) : AuthDeviceResult()
    data class Failure(val error: AuthorizationError) : AuthDeviceResult()
}
