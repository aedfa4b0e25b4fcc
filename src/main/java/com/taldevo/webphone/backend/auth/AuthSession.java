/*
 * Declares the session operations the auth layer exposes: token exchange, fetching token,
 * registration, token-info and user-info responses, credential login and session refresh. These
 * are suspend-style methods that take a Continuation and deliver a Result. Plain calls cover the
 * state, the ids, cancelling pending work and disposal.
 */
package com.taldevo.webphone.backend.auth;

import com.taldevo.webphone.backend.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import auth.model.AuthorizationError;
import auth.model.LoginResult;
import auth.model.NonNullAuthPairResponse;
import auth.model.NonNullDeviceHandleResponse;

import net.openid.appauth.TokenResponse;

public interface AuthSession {
    /**
     * Two different AuthorizationError types appear here: the auth.model one that is imported, and
     * the fully qualified backend one used by the TokenResponse and refresh methods.
     */
    Object exchangeToken(@NotNull String token, @NotNull Continuation<? super Result<String, ? extends AuthorizationError>> continuation);

    void cancelPending();

    void dispose();

    Object fetchAuthResponse(@NotNull Continuation<? super Result<? extends TokenResponse, com.taldevo.webphone.backend.AuthorizationError>> continuation);

    boolean isAuthenticated();

    Object fetchRegistrationResponse(@NotNull String code, @NotNull Continuation<? super Result<? extends TokenResponse, com.taldevo.webphone.backend.AuthorizationError>> continuation);

    Object fetchTokenInfo(@NotNull Continuation<? super Result<NonNullDeviceHandleResponse, ? extends AuthorizationError>> continuation);

    @NotNull
    String getBaseUrl();

    Object fetchUserInfo(@NotNull String accessToken, @NotNull String userId, @NotNull Continuation<? super Result<NonNullAuthPairResponse, ? extends AuthorizationError>> continuation);

    @NotNull
    String getSessionId();

    /**
     * Delivers a LoginResult rather than a Result.
     */
    Object loginWithCredentials(@NotNull String login, @NotNull String password, @NotNull Continuation<? super LoginResult<Unit, ? extends AuthorizationError>> continuation);

    Object refreshSession(@NotNull Continuation<? super Result<Unit, com.taldevo.webphone.backend.AuthorizationError>> continuation);
}
