package com.taldevo.webphone.backend.backend;

import com.taldevo.signal.model.AcknowledgePushResponse;
import com.taldevo.signal.model.RegisterDeviceRequest;
import com.taldevo.signal.model.RegisterDeviceResponse;
import com.taldevo.signal.model.UpdateFcmTokenRequest;
import com.taldevo.signal.model.UpdateTencentTokenRequest;
import com.taldevo.webphone.backend.Result;

import kotlin.M0_2;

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

import app.annotations.l_2;
import app.annotations.m_2;

/**
 * Every call ends with a continuation argument and delivers a Result holding either the response
 * model or an ApiError, so callers must handle both branches.
 */
public interface BackendApi2 {
    @m_2
    Object fetchProfile(@l_2 kotlin.coroutines.d_2<? super Result<HealthCheckResponse, ? extends ApiError>> continuation);

    @m_2
    Object fetchSettings(@l_2 kotlin.coroutines.d_2<? super Result<IceServersResponse, ? extends ApiError>> continuation);

    @m_2
    Object sendPayload(@l_2 byte[] bytes, @l_2 kotlin.coroutines.d_2<? super Result<ImageUploadResponse2, ? extends ApiError>> continuation);

    @m_2
    Object updateTencentToken(@l_2 UpdateTencentTokenRequest updateTencentTokenRequest, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object submitReport(@l_2 PublishNotificationRemovalRequest2 publishNotificationRemovalRequest2, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object submitFeedback(@l_2 PublishNotificationInvalidateRequest publishNotificationInvalidateRequest, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object fetchSubscription(@l_2 kotlin.coroutines.d_2<? super Result<VerifyDeviceResponse2, ? extends ApiError>> continuation);

    @m_2
    Object updateSettings(@l_2 PublishNotificationRequest2 publishNotificationRequest2, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object updateLocale(@l_2 String locale, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object updateFcmToken(@l_2 UpdateFcmTokenRequest updateFcmTokenRequest, @l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    /**
     * The success side is a wildcard here, so any subtype of AcknowledgePushResponse may come
     * back; match on the type, not on exact class equality.
     */
    @m_2
    Object acknowledgePush(@l_2 PushAckRequest pushAckRequest, @l_2 kotlin.coroutines.d_2<? super Result<? extends AcknowledgePushResponse, ? extends ApiError>> continuation);

    @m_2
    Object logout(@l_2 kotlin.coroutines.d_2<? super Result<M0_2, ? extends ApiError>> continuation);

    @m_2
    Object requestVerification(@l_2 ClearTrustedClientsRequest2 clearTrustedClientsRequest2, @l_2 kotlin.coroutines.d_2<? super Result<ClearTrustedClientsResponse2, ? extends ApiError>> continuation);

    /**
     * As with acknowledgePush, the success side may be any subtype of RegisterDeviceResponse.
     */
    @m_2
    Object registerDevice(@l_2 RegisterDeviceRequest registerDeviceRequest, @l_2 kotlin.coroutines.d_2<? super Result<? extends RegisterDeviceResponse, ? extends ApiError>> continuation);
}
