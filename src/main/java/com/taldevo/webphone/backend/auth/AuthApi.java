/*
 * Declares three asynchronous auth backend calls in the shape Kotlin suspend functions take when
 * seen from Java: each takes a request model and a Continuation, returns Object, and the
 * continuation finally receives a Result holding either the matching response model or an
 * ApiError.
 */
package com.taldevo.webphone.backend.auth;

import com.taldevo.webphone.backend.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.backend.api.ApiError;

import kotlin.coroutines.Continuation;

import auth.model.AuthPairRequest;
import auth.model.AuthPairResponse;
import auth.model.DeviceHandleRequest;
import auth.model.DeviceHandleResponse;
import auth.model.GrantDeviceCodeRequest;
import auth.model.GrantDeviceCodeResponse;

public interface AuthApi {

    Object authorize(@NotNull AuthPairRequest request, @NotNull Continuation<? super Result<AuthPairResponse, ? extends ApiError>> continuation);

    Object exchange(@NotNull DeviceHandleRequest request, @NotNull Continuation<? super Result<DeviceHandleResponse, ? extends ApiError>> continuation);

    Object refresh(@NotNull GrantDeviceCodeRequest request, @NotNull Continuation<? super Result<GrantDeviceCodeResponse, ? extends ApiError>> continuation);
}
