/*
 * Outcome of pairing: either the account id and owner sid, or an authorization error.
 */
package com.taldevo.webphone.backend.auth.request

import auth.model.AuthorizationError

sealed class AuthPairResult {
    data class Success(val accountId: String, val ownerSid: String) : AuthPairResult()
    data class Failure(val error: AuthorizationError) : AuthPairResult()
}
