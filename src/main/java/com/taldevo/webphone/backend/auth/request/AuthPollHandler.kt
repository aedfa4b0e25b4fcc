/*
 * Makes one login attempt through AuthSession with a device code and an account id. The three-way
 * LoginResult is mapped onto AuthPollResult, and Pending stays a separate case. Each await call
 * makes exactly one attempt, so repeating it while the result is Pending is the caller's job.
 */
package com.taldevo.webphone.backend.auth.request

import app.log.Logger2
import auth.model.LoginResult
import com.taldevo.webphone.backend.SuspendCallWithParam
import com.taldevo.webphone.backend.auth.AuthSession

class AuthPollHandler(
    private val anonymousAuthHelper: AuthSession
) : SuspendCallWithParam<AuthPollRequest, AuthPollResult> {
    override suspend fun await(param: AuthPollRequest): AuthPollResult {
        Logger2.debug(TAG, "execute")
        val loginResult = anonymousAuthHelper.loginWithCredentials(param.deviceCode, param.accountId)
        Logger2.debug(TAG, "execute: $loginResult")
        when (loginResult) {
            is LoginResult.Success -> {
                return AuthPollResult.Success
            }
            is LoginResult.Failure -> {
                return AuthPollResult.Failure(loginResult.error)
            }
            is LoginResult.Pending -> {
                return AuthPollResult.Pending
            }
        }
    }

    companion object {
        const val TAG = "AuthPoll"
    }
}
