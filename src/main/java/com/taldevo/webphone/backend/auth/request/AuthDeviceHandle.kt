/*
 * Wraps AuthSession.fetchTokenInfo as a suspend call with no parameters and turns its Result into
 * an AuthDeviceResult. A failure carries the AuthorizationError through unchanged, and a success
 * keeps only the device code and user code from the returned data.
 */
package com.taldevo.webphone.backend.auth.request

import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.SuspendCall
import com.taldevo.webphone.backend.auth.AuthSession

class AuthDeviceHandle(private val anonymousAuthHelper: AuthSession) : SuspendCall<AuthDeviceResult> {
    companion object {
        const val NAME = "AuthDeviceHandle"
    }

    /**
     * Logs on entry. The second debug line is written only on the success branch, so a failure
     * returns without it.
     */
    override suspend fun await(): AuthDeviceResult {
        Logger2.logDebug(NAME, "execute")
        return anonymousAuthHelper.fetchTokenInfo().let { result ->
            when (result) {
                is Result.Failure -> {
                    AuthDeviceResult.Failure(result.error)
                }

                is Result.Success -> {
                    Logger2.logDebug(
                        NAME,
                        "execute: onSuccess"
                    )
                    AuthDeviceResult.Success(result.data.deviceCode, result.data.userCode)
                }
            }
        }
    }
}
