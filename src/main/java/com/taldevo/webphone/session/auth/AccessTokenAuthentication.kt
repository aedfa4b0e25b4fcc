/*
 * Turns a callback-based fresh-token request into a suspend call. authenticate suspends while the
 * auth state manager fetches a fresh token. AccessTokenCallback then resumes the coroutine once,
 * either with the authorization exception or with an AuthResult. That result holds a bearer header
 * merged with the headers from HeaderData, the account id and the token.
 */
package com.taldevo.webphone.session.auth

import android.content.Context
import app.log.Logger2
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.session.AuthorizationServiceFactory
import com.taldevo.webrtc.signaling.AuthProvider
import com.taldevo.webrtc.signaling.AuthProvider.AuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

class AccessTokenAuthentication(private val context: Context) : AuthProvider {
    override suspend fun authenticate(): AuthResult = suspendCoroutine { continuation ->
        val authRepository = AuthStateManager.getInstance(context.applicationContext)
        val authFactory = AuthorizationServiceFactory()
        // A new authorization service is created on each authenticate call.
        val authService = authFactory.createService(context.applicationContext)
        // The headers are read before the token request, so they reflect the auth state at that
        // point.
        val headers: Map<String, String> = HeaderData(authRepository).headers
        authRepository.performActionWithFreshToken(
            authService,
            AccessTokenCallback(continuation, headers, authRepository)
        )
    }

    private class AccessTokenCallback(
        private val continuation: Continuation<AuthResult>,
        private val headers: Map<String, String>,
        private val authStateManager: AuthStateManager
    ) : AuthState.AuthStateAction {
        override fun execute(
            accessToken: String?,
            idToken: String?,
            ex: AuthorizationException?
        ) {
            // The callback must resume the continuation exactly once; suspendCoroutine throws if
            // it is resumed a second time.
            if (ex != null) {
                Logger2.logErrorWithException(
                    TAG,
                    "failed to get fresh tokens for signaling socket",
                    ex
                )
                // This makes authenticate throw the AuthorizationException to its caller.
                continuation.resumeWithException(ex)
            } else {
                // In the map sum the right side wins on duplicate keys, so an Authorization entry
                // in headers would replace the bearer value.
                val authenticationHeaders = mapOf(
                    "Authorization" to "Bearer $accessToken"
                ) + headers
                continuation.resume(
                    AuthResult(
                        authenticationHeaders,
                        authStateManager.accountId,
                        accessToken!!
                    )
                )
            }
        }
    }

    companion object {
        private const val TAG = "AccessTokenAuthentication"
    }
}
