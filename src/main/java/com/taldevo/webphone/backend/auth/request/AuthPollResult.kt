/*
 * Poll outcome: logged in, still pending, or failed with an authorization error.
 */
package com.taldevo.webphone.backend.auth.request

import auth.model.AuthorizationError

sealed class AuthPollResult {
    data object Success : AuthPollResult()

    data object Pending : AuthPollResult()
    data class Failure(val error: AuthorizationError) : AuthPollResult()
}
