package com.taldevo.webphone.utils

import com.taldevo.signal.SignalException
import net.openid.appauth.AuthorizationException

/*
Error codes matcher class
*/
class ErrorCodeMatcher(private val exception: SignalException) {
    private val errorCodes = setOf(
        AuthorizationException.TokenRequestErrors.a.b,
        AuthorizationException.TokenRequestErrors.b.b,
        AuthorizationException.TokenRequestErrors.c.b,
        AuthorizationException.TokenRequestErrors.d.b,
        AuthorizationException.TokenRequestErrors.e.b,
        AuthorizationException.TokenRequestErrors.f.b
    )

    /**
     * True only when the direct cause is an AuthorizationException whose b is one of the listed codes. Anything
     * thrown during the check gives false.
     */
    fun isKnownError(): Boolean {
        return try {
            val cause = exception.cause
            if (cause is AuthorizationException) {
                val code = cause.b
                errorCodes.contains(code)
            } else false
        } catch (ignored: Throwable) {
            false
        }
    }
}
