package com.taldevo.webphone.utils

import com.taldevo.signal.SignalException
import net.openid.appauth.AuthorizationException

/*
Error codes matcher class
*/
class ErrorCodeMatcher(private val exception: SignalException) {
    private val errorCodes = setOf(
        AuthorizationException.TokenRequestErrors.INVALID_REQUEST.code,
        AuthorizationException.TokenRequestErrors.INVALID_CLIENT.code,
        AuthorizationException.TokenRequestErrors.INVALID_GRANT.code,
        AuthorizationException.TokenRequestErrors.UNAUTHORIZED_CLIENT.code,
        AuthorizationException.TokenRequestErrors.UNSUPPORTED_GRANT_TYPE.code,
        AuthorizationException.TokenRequestErrors.INVALID_SCOPE.code
    )

    /**
     * True only when the direct cause is an AuthorizationException whose code is one of the listed codes. Anything
     * thrown during the check gives false.
     */
    fun isKnownError(): Boolean {
        return try {
            val cause = exception.cause
            if (cause is AuthorizationException) {
                val code = cause.code
                errorCodes.contains(code)
            } else false
        } catch (ignored: Throwable) {
            false
        }
    }
}
