/*
 * Declares the Retrofit endpoints of the device backend, covering device registration and upkeep,
 * ICE server lookup and push publishing and acknowledgement. Each call returns a Retrofit
 * Response, so callers check the HTTP status and body themselves instead of catching an exception
 * for a non-2xx reply. Every endpoint except the health check takes a caller-built header map, so
 * the caller supplies the request headers on each call.
 */
package com.taldevo.webphone.backend.backend

import app.backend.api.ClearTrustedClientsRequest2 as ClearTrustedClientsRequest
import app.backend.api.ClearTrustedClientsResponse2 as ClearTrustedClientsResponse
import app.backend.api.HealthCheckResponse
import app.backend.api.IceServersResponse
import app.backend.api.ImageUploadResponse
import app.backend.api.PublishNotificationInvalidateRequest
import app.backend.api.PublishNotificationRemovalRequest
import app.backend.api.PublishNotificationRequest
import app.backend.api.PushAckRequest
import app.backend.api.VerifyDeviceResponse2 as VerifyDeviceResponse
import com.taldevo.signal.model.AcknowledgePushResponse
import com.taldevo.signal.model.RegisterDeviceRequest
import com.taldevo.signal.model.RegisterDeviceResponse
import com.taldevo.signal.model.UpdateDeviceNameRequest
import com.taldevo.signal.model.UpdateFcmTokenRequest
import com.taldevo.signal.model.UpdateTencentTokenRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL and keeps any
 * path it already has.
 */
interface BackendApi {
    /**
     * This is the only endpoint without a header map parameter.
     */
    @GET("v1/health")
    suspend fun checkHealth(): Response<HealthCheckResponse>

    @POST("v1/device/register")
    suspend fun registerDevice(
        @HeaderMap headers: Map<String, String>,
        @Body body: RegisterDeviceRequest
    ): Response<RegisterDeviceResponse>

    /**
     * No body is sent, so the server can identify the device only from the supplied headers.
     */
    @POST("v1/device/verify")
    suspend fun verifyDevice(
        @HeaderMap headers: Map<String, String>
    ): Response<VerifyDeviceResponse>

    @POST("v1/device/updateFcmToken")
    suspend fun updateFcmToken(
        @HeaderMap headers: Map<String, String>,
        @Body updateFcmTokenRequest: UpdateFcmTokenRequest
    ): Response<Unit>

    /**
     * The request and response types are the imported aliases of the numbered "2" classes, not
     * same-named classes elsewhere.
     */
    @POST("v1/device/clearTrustedClients")
    suspend fun clearTrustedClients(
        @HeaderMap headers: Map<String, String>,
        @Body body: ClearTrustedClientsRequest
    ): Response<ClearTrustedClientsResponse>

    @POST("v1/device/unregister")
    suspend fun unregisterDevice(
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>

    @POST("v1/device/getDeviceIceServers")
    suspend fun getDeviceIceServers(
        @HeaderMap headers: Map<String, String>
    ): Response<IceServersResponse>

    /**
     * A Response of Unit means any reply body is ignored, and success can only be read from the
     * status code.
     */
    @POST("v1/push/pub")
    suspend fun publishPush(
        @HeaderMap headers: Map<String, String>,
        @Body body: PublishNotificationRequest
    ): Response<Unit>

    @POST("v1/push/invalidate")
    suspend fun invalidatePush(
        @HeaderMap headers: Map<String, String>,
        @Body body: PublishNotificationInvalidateRequest
    ): Response<Unit>

    @POST("v1/push/removal")
    suspend fun removePush(
        @HeaderMap headers: Map<String, String>,
        @Body body: PublishNotificationRemovalRequest
    ): Response<Unit>

    @POST("v1/push/ack")
    suspend fun acknowledgePush(
        @HeaderMap headers: Map<String, String>,
        @Body body: PushAckRequest
    ): Response<AcknowledgePushResponse>

    @Multipart
    @POST("v1/push/uploadImage")
    suspend fun uploadImage(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): Response<ImageUploadResponse>

    @POST("v1/device/updateDeviceName")
    suspend fun updateDeviceName(
        @HeaderMap headers: Map<String, String>,
        @Body updateDeviceNameRequest: UpdateDeviceNameRequest
    ): Response<Unit>

    @POST("v1/device/updateTencentToken")
    suspend fun updateTencentToken(
        @HeaderMap headers: Map<String, String>,
        @Body updateTencentTokenRequest: UpdateTencentTokenRequest
    ): Response<Unit>
}
