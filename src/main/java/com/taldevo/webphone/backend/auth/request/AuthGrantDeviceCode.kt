/*
 * Exchanges a user code for a session id. The await method passes request.userCode to
 * AuthSession.exchangeToken, logs the raw Result and maps it onto AuthGrantDeviceCodeResult.
 */
package com.taldevo.webphone.backend.auth.request

import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.SuspendCallWithParam
import com.taldevo.webphone.backend.auth.AuthSession

class AuthGrantDeviceCode(
    private val anonymousAuthHelper: AuthSession
) : SuspendCallWithParam<AuthGrantDeviceRequest, AuthGrantDeviceCodeResult> {
    companion object {
        const val NAME = "AuthGrantDeviceCode"
    }
    override suspend fun await(
        request: AuthGrantDeviceRequest,
    ): AuthGrantDeviceCodeResult {
        Logger2.logDebug(NAME, "execute")
        // The also block logs the whole Result, success or failure, and hands back the same value,
        // so the when below sees it unchanged.
        return anonymousAuthHelper.exchangeToken(request.userCode).also {
            Logger2.logDebug(NAME, "execute: $it")
        }.let { result ->
            when(result) {
                is Result.Failure -> {
                    AuthGrantDeviceCodeResult.Failure(result.error)
                }
                is Result.Success -> {
                    // The success data is passed whole as the sid.
                    AuthGrantDeviceCodeResult.Success(result.data)
                }
            }
        }
    }
}
