package com.taldevo.webphone.backend.auth;

import com.taldevo.webphone.backend.AuthorizationError;
import com.taldevo.webphone.backend.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.M0_2;
import kotlin.coroutines.Continuation;

import model.AuthRequestError;
import auth.model.LoginResult;
import auth.model.NonNullAuthPairResponse;
import auth.model.NonNullDeviceHandleResponse;

import net.openid.appauth.G_2;

public interface AuthSession {
    @Nullable
    Object exchangeToken(@NotNull String token, @NotNull Continuation<? super Result<String, ? extends AuthRequestError>> continuation);

    void cancelPending();

    void dispose();

    @Nullable
    Object fetchAuthResponse(@NotNull Continuation<? super Result<? extends G_2, AuthorizationError>> continuation);

    boolean isAuthenticated();

    @Nullable
    Object fetchRegistrationResponse(@NotNull String code, @NotNull Continuation<? super Result<? extends G_2, AuthorizationError>> continuation);

    @Nullable
    Object fetchTokenInfo(@NotNull Continuation<? super Result<NonNullDeviceHandleResponse, ? extends AuthRequestError>> continuation);

    @NotNull
    String getBaseUrl();

    @Nullable
    Object fetchUserInfo(@NotNull String accessToken, @NotNull String userId, @NotNull Continuation<? super Result<NonNullAuthPairResponse, ? extends AuthRequestError>> continuation);

    @NotNull
    String getSessionId();

    @Nullable
    Object loginWithCredentials(@NotNull String login, @NotNull String password, @NotNull Continuation<? super LoginResult<M0_2, ? extends AuthRequestError>> continuation);

    @Nullable
    Object refreshSession(@NotNull Continuation<? super Result<M0_2, AuthorizationError>> continuation);
}
