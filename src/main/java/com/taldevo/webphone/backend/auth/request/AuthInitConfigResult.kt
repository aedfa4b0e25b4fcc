/*
 * Outcome of AuthInitConfig: a success with no data, or the AppAuth AuthorizationException.
 */
package com.taldevo.webphone.backend.auth.request

import net.openid.appauth.AuthorizationException

sealed class AuthInitConfigResult {
    data object Success : AuthInitConfigResult()
    data class Error(val error: AuthorizationException) : AuthInitConfigResult()
}
