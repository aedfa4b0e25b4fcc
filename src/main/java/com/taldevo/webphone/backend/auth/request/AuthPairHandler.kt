/*
 * Asks the AuthSession for user info using a remote user code and a local user code, then turns
 * its Result into an AuthPairResult. On success only the account id and owner sid are kept. On
 * failure the authorization error is passed through unchanged.
 */
package com.taldevo.webphone.backend.auth.request

import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.SuspendCallWithParam
import com.taldevo.webphone.backend.auth.AuthSession

class AuthPairHandler(
    private val anonymousAuthHelper: AuthSession
) : SuspendCallWithParam<AuthPairRequest, AuthPairResult> {
    override suspend fun await(param: AuthPairRequest): AuthPairResult {
        val result = anonymousAuthHelper.fetchUserInfo(param.remoteUserCode, param.userCode)
        // The whole result goes to the debug log, so anything its string form contains ends up
        // there.
        Logger2.debug(TAG, "execute: $result")
        return when (result) {
            is Result.Success ->
                result.data.let {
                    AuthPairResult.Success(
                        accountId = it.accountId,
                        ownerSid = it.ownerSid
                    )
                }
            is Result.Failure -> AuthPairResult.Failure(result.error)
        }
    }

    companion object {
        const val TAG = "AuthPair"
    }
}
