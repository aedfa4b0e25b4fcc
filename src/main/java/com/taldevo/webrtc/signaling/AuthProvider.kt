package com.taldevo.webrtc.signaling

/**
 * Provides authentication: request headers, the account id and a token.
 */
interface AuthProvider {
    /**
     * Callers must handle a null result.
     */
    suspend fun getAuth(): AuthResult?

    data class AuthResult(val headers: Map<String, String>, val accountId: String, val token: String = "")
}
