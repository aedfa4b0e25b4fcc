/*
 * Outcome of AuthGrantDeviceCode: a session id string, or the authorization error.
 */
package com.taldevo.webphone.backend.auth.request

import auth.model.AuthorizationError

sealed class AuthGrantDeviceCodeResult {
    data class Success(val sid: String) : AuthGrantDeviceCodeResult()
    data class Failure(val error: AuthorizationError) : AuthGrantDeviceCodeResult()
}
