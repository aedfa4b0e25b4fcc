/*
 * Runs AuthSession.refreshSession, logs the Result, and reduces it to an AuthInitConfigResult. A
 * success carries no data, and a failure keeps only the AuthorizationException taken from the
 * error.
 */
package com.taldevo.webphone.backend.auth.request

import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.SuspendCall
import com.taldevo.webphone.backend.auth.AuthSession

class AuthInitConfig(
    private val anonymousAuthHelper: AuthSession
) : SuspendCall<AuthInitConfigResult> {
    companion object {
        const val NAME = "AuthInitConfig"
    }

    override suspend fun await(): AuthInitConfigResult {
        Logger2.logDebug(NAME, "execute")
        return anonymousAuthHelper.refreshSession().also {
            Logger2.logDebug(NAME, "execute: $it")
        }.let {
            when (it) {
                is Result.Failure -> {
                    // Unlike the other two calls, this one does not return the AuthorizationError
                    // itself, only its exception.
                    AuthInitConfigResult.Error(it.error.exception)
                }

                is Result.Success -> {
                    AuthInitConfigResult.Success
                }
            }
        }
    }
}
