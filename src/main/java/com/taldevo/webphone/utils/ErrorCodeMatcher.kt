package com.taldevo.webphone.utils

import com.taldevo.signal.SignalException
import net.openid.appauth.e_2

/*
Error codes matcher class
*/
class ErrorCodeMatcher(private val exception: SignalException) {
    private val errorCodes = setOf(
        e_2.d_2.a.b,
        e_2.d_2.b.b,
        e_2.d_2.c.b,
        e_2.d_2.d.b,
        e_2.d_2.e.b,
        e_2.d_2.f.b
    )

    /**
     * True only when the direct cause is an e_2 whose b is one of the listed codes. Anything
     * thrown during the check gives false.
     */
    fun isKnownError(): Boolean {
        return try {
            val cause = exception.cause
            if (cause is e_2) {
                val code = cause.b
                errorCodes.contains(code)
            } else false
        } catch (ignored: Throwable) {
            false
        }
    }
}
