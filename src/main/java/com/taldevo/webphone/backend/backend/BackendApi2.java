package com.taldevo.webphone.backend.backend;

import com.taldevo.signal.model.AcknowledgePushResponse;
import com.taldevo.signal.model.RegisterDeviceRequest;
import com.taldevo.signal.model.RegisterDeviceResponse;
import com.taldevo.signal.model.UpdateFcmTokenRequest;
import com.taldevo.signal.model.UpdateTencentTokenRequest;
import com.taldevo.webphone.backend.Result;

import kotlin.Unit;

import app.backend.api.ApiError;
import app.backend.api.ClearTrustedClientsRequest2;
import app.backend.api.ClearTrustedClientsResponse2;
import app.backend.api.HealthCheckResponse;
import app.backend.api.IceServersResponse;
import app.backend.api.ImageUploadResponse2;
import app.backend.api.PublishNotificationInvalidateRequest;
import app.backend.api.PublishNotificationRemovalRequest2;
import app.backend.api.PublishNotificationRequest2;
import app.backend.api.PushAckRequest;
import app.backend.api.VerifyDeviceResponse2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every call ends with a continuation argument and delivers a Result holding either the response
 * model or an ApiError, so callers must handle both branches.
 */
public interface BackendApi2 {
    @Nullable
    Object fetchProfile(@NotNull kotlin.coroutines.Continuation<? super Result<HealthCheckResponse, ? extends ApiError>> continuation);

    @Nullable
    Object fetchSettings(@NotNull kotlin.coroutines.Continuation<? super Result<IceServersResponse, ? extends ApiError>> continuation);

    @Nullable
    Object sendPayload(@NotNull byte[] bytes, @NotNull kotlin.coroutines.Continuation<? super Result<ImageUploadResponse2, ? extends ApiError>> continuation);

    @Nullable
    Object updateTencentToken(@NotNull UpdateTencentTokenRequest updateTencentTokenRequest, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object submitReport(@NotNull PublishNotificationRemovalRequest2 publishNotificationRemovalRequest2, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object submitFeedback(@NotNull PublishNotificationInvalidateRequest publishNotificationInvalidateRequest, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object fetchSubscription(@NotNull kotlin.coroutines.Continuation<? super Result<VerifyDeviceResponse2, ? extends ApiError>> continuation);

    @Nullable
    Object updateSettings(@NotNull PublishNotificationRequest2 publishNotificationRequest2, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object updateLocale(@NotNull String locale, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object updateFcmToken(@NotNull UpdateFcmTokenRequest updateFcmTokenRequest, @NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    /**
     * The success side is a wildcard here, so any subtype of AcknowledgePushResponse may come
     * back; match on the type, not on exact class equality.
     */
    @Nullable
    Object acknowledgePush(@NotNull PushAckRequest pushAckRequest, @NotNull kotlin.coroutines.Continuation<? super Result<? extends AcknowledgePushResponse, ? extends ApiError>> continuation);

    @Nullable
    Object logout(@NotNull kotlin.coroutines.Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    @Nullable
    Object requestVerification(@NotNull ClearTrustedClientsRequest2 clearTrustedClientsRequest2, @NotNull kotlin.coroutines.Continuation<? super Result<ClearTrustedClientsResponse2, ? extends ApiError>> continuation);

    /**
     * As with acknowledgePush, the success side may be any subtype of RegisterDeviceResponse.
     */
    @Nullable
    Object registerDevice(@NotNull RegisterDeviceRequest registerDeviceRequest, @NotNull kotlin.coroutines.Continuation<? super Result<? extends RegisterDeviceResponse, ? extends ApiError>> continuation);
}
