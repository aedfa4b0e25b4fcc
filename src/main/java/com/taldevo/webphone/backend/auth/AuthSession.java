package com.taldevo.webphone.backend.auth;

import com.taldevo.webphone.backend.AuthorizationError;
import com.taldevo.webphone.backend.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.AuthRequestError;
import auth.model.LoginResult;
import auth.model.NonNullAuthPairResponse;
import auth.model.NonNullDeviceHandleResponse;

import net.openid.appauth.TokenResponse;

public interface AuthSession {
    @Nullable
    Object exchangeToken(@NotNull String token, @NotNull Continuation<? super Result<String, ? extends AuthRequestError>> continuation);

    void cancelPending();

    void dispose();

    @Nullable
    Object fetchAuthResponse(@NotNull Continuation<? super Result<? extends TokenResponse, AuthorizationError>> continuation);

    boolean isAuthenticated();

    @Nullable
    Object fetchRegistrationResponse(@NotNull String code, @NotNull Continuation<? super Result<? extends TokenResponse, AuthorizationError>> continuation);

    @Nullable
    Object fetchTokenInfo(@NotNull Continuation<? super Result<NonNullDeviceHandleResponse, ? extends AuthRequestError>> continuation);

    @NotNull
    String getBaseUrl();

    @Nullable
    Object fetchUserInfo(@NotNull String accessToken, @NotNull String userId, @NotNull Continuation<? super Result<NonNullAuthPairResponse, ? extends AuthRequestError>> continuation);

    @NotNull
    String getSessionId();

    @Nullable
    Object loginWithCredentials(@NotNull String login, @NotNull String password, @NotNull Continuation<? super LoginResult<Unit, ? extends AuthRequestError>> continuation);

    @Nullable
    Object refreshSession(@NotNull Continuation<? super Result<Unit, AuthorizationError>> continuation);
}
