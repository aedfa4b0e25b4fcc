/*
 * Declares backend calls as Kotlin suspend functions seen from Java: each takes a Continuation
 * last and returns Object, which is either the finished value or the coroutine-suspended marker.
 * Every call resumes with a Result that holds either a success value of the type named in the
 * Continuation bound or an ApiError. Calls without a payload of their own succeed with Unit, so
 * callers only need to check whether the Result is an error.
 */
package com.taldevo.webphone.backend.backend;

import com.taldevo.signal.model.AcknowledgePushResponse;
import com.taldevo.signal.model.RegisterDeviceRequest;
import com.taldevo.signal.model.RegisterDeviceResponse;
import com.taldevo.signal.model.UpdateFcmTokenRequest;
import com.taldevo.signal.model.UpdateTencentTokenRequest;
import com.taldevo.webphone.backend.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.backend.api.ApiError;
import app.backend.api.ClearTrustedClientsRequest2;
import app.backend.api.ClearTrustedClientsResponse2;
import app.backend.api.HealthCheckResponse;
import app.backend.api.IceServersResponse;
import app.backend.api.ImageUploadResponse;
import app.backend.api.PublishNotificationInvalidateRequest;
import app.backend.api.PublishNotificationRemovalRequest;
import app.backend.api.PublishNotificationRequest;
import app.backend.api.PushAckRequest;
import app.backend.api.VerifyDeviceResponse2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BackendApi2 {
    /**
     * Takes no input and resumes with a HealthCheckResponse on success.
     */
    Object fetchProfile(@NotNull Continuation<? super Result<HealthCheckResponse, ? extends ApiError>> continuation);

    Object fetchSettings(@NotNull Continuation<? super Result<IceServersResponse, ? extends ApiError>> continuation);

    /**
     * Sends the given byte array as is and resumes with an ImageUploadResponse.
     */
    Object sendPayload(@NotNull byte[] bytes, @NotNull Continuation<? super Result<ImageUploadResponse, ? extends ApiError>> continuation);

    Object updateTencentToken(@NotNull UpdateTencentTokenRequest updateTencentTokenRequest, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    Object submitReport(@NotNull PublishNotificationRemovalRequest publishNotificationRemovalRequest2, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    Object submitFeedback(@NotNull PublishNotificationInvalidateRequest publishNotificationInvalidateRequest, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    Object fetchSubscription(@NotNull Continuation<? super Result<VerifyDeviceResponse2, ? extends ApiError>> continuation);

    Object updateSettings(@NotNull PublishNotificationRequest publishNotificationRequest2, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    /**
     * Takes the locale as a plain String rather than a request object.
     */
    Object updateLocale(@NotNull String locale, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    Object updateFcmToken(@NotNull UpdateFcmTokenRequest updateFcmTokenRequest, @NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    /**
     * The success type is bounded by ? extends AcknowledgePushResponse, so any subtype of it may
     * arrive.
     */
    Object acknowledgePush(@NotNull PushAckRequest pushAckRequest, @NotNull Continuation<? super Result<? extends AcknowledgePushResponse, ? extends ApiError>> continuation);

    /**
     * Needs only the continuation; success carries Unit.
     */
    Object logout(@NotNull Continuation<? super Result<Unit, ? extends ApiError>> continuation);

    Object requestVerification(@NotNull ClearTrustedClientsRequest2 clearTrustedClientsRequest2, @NotNull Continuation<? super Result<ClearTrustedClientsResponse2, ? extends ApiError>> continuation);

    /**
     * Like acknowledgePush, the success value may be any RegisterDeviceResponse subtype.
     */
    Object registerDevice(@NotNull RegisterDeviceRequest registerDeviceRequest, @NotNull Continuation<? super Result<? extends RegisterDeviceResponse, ? extends ApiError>> continuation);
}
