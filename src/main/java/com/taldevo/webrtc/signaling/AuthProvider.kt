package com.taldevo.webrtc.signaling

/**
 * Provides authentication: request headers, the account id and a token.
 */
interface AuthProvider {
    /**
     * Callers must handle a null result.
     */
    suspend fun authenticate(): AuthResult?

    data class AuthResult(val headersMap: Map<String, String>, val accountIdValue: String, val tokenValue: String = "")
}
