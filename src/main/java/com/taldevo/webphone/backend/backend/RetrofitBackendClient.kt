/*
 * Wraps a Retrofit backend service so that each public method calls one endpoint and returns a
 * Result instead of throwing. Most methods first build headers with getHeaders, which joins a
 * bearer token from AccessTokenAuthentication with the fixed headers from HeaderData. Each method
 * then turns a 2xx response into Success, another status code into Failure via fromStatusCode, and
 * any thrown exception into Failure via toApiError. Endpoints with no response body share
 * toApiResult. The constructor is private, so instances come only from the companion's
 * getOrCreate, which keeps a single shared client.
 */
package com.taldevo.webphone.backend.backend

import app.backend.api.ApiError
import app.backend.api.ClearTrustedClientsRequest2
import app.backend.api.ClearTrustedClientsResponse2
import app.backend.api.HealthCheckResponse
import app.backend.api.IceServersResponse
import app.backend.api.ImageUploadResponse
import app.backend.api.PublishNotificationInvalidateRequest
import app.backend.api.PublishNotificationRemovalRequest
import app.backend.api.PublishNotificationRequest
import app.backend.api.PushAckRequest
import app.backend.api.VerifyDeviceResponse2
import app.backend.api.fromStatusCode
import app.backend.api.toApiError
import com.taldevo.signal.model.AcknowledgePushResponse
import com.taldevo.signal.model.RegisterDeviceRequest
import com.taldevo.signal.model.RegisterDeviceResponse
import com.taldevo.signal.model.UpdateDeviceNameRequest
import com.taldevo.signal.model.UpdateFcmTokenRequest
import com.taldevo.signal.model.UpdateTencentTokenRequest
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.RetrofitClient
import com.taldevo.webphone.session.auth.AccessTokenAuthentication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class RetrofitBackendClient private constructor(
    baseUrl: String,
    private val auth: AccessTokenAuthentication,
    private val headerData: HeaderData,
) : BackendApi2 {
    /**
     * The Retrofit instance and the BackendApi proxy are built once per client and reused by every
     * call.
     */
    private val retrofit = RetrofitClient.createRetrofit(baseUrl)
    private val api = retrofit.create(BackendApi::class.java)

    /**
     * authenticate is awaited on every request, so each call gets whatever token it returns at
     * that moment; if it throws, the calling method's catch turns that into a Failure and no
     * request is sent.
     */
    private suspend fun getHeaders(): Map<String, String> {
        val authResult = auth.authenticate()
        // Map plus lets the right-hand map win on duplicate keys, so an "Authorization" entry in
        // headerData.headers would replace the bearer header built here.
        return mapOf("Authorization" to "Bearer ${authResult.tokenValue}") + headerData.headers
    }

    // Maps a body-less response to success or to an error built from its status code.
    private fun toApiResult(response: Response<Unit>): Result<Unit, ApiError> {
        return try {
            when {
                // Retrofit counts 200 to 299 as successful, so 204 gives Success(Unit), while 401
                // reaches fromStatusCode(401).
                response.isSuccessful -> Result.Success(Unit)
                else -> Result.Failure(fromStatusCode(response.code()))
            }
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    /**
     * Calls the health-check endpoint without getHeaders, so it does not depend on authenticate
     * succeeding, and it returns the body as it stands.
     */
    override suspend fun fetchProfile(): Result<HealthCheckResponse?, ApiError> {
        return try {
            val response = api.checkHealth()
            Result.Success(response.body())
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun fetchSettings(): Result<IceServersResponse?, ApiError> {
        return try {
            val response = api.getDeviceIceServers(getHeaders())
            // The Success value is nullable because Retrofit can return a null body even on a 2xx
            // response, for example when the response has no content.
            if (response.isSuccessful) Result.Success(response.body()) else Result.Failure(fromStatusCode(response.code()))
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun sendPayload(bytes: ByteArray): Result<ImageUploadResponse?, ApiError> {
        return try {
            // The image is written to a temp file so it can be sent as a multipart part.
            val part =
                withContext(Dispatchers.IO) {
                    // createTempFile puts a file named "icon-" plus a generated part plus ".jpg"
                    // in the default temp directory, so repeated uploads do not collide.
                    val tmpFile = File.createTempFile("icon-", ".jpg")
                    tmpFile.writeBytes(bytes)
                    // asRequestBody reads the file when the request body is written, so the file
                    // must still exist when uploadImage sends it.
                    val requestFile = tmpFile.asRequestBody("image/jpg".toMediaType())
                    // The server receives the bytes in the form field "image" with the filename
                    // "image.jpg", whatever the source image's real name was.
                    MultipartBody.Part.createFormData("image", "image.jpg", requestFile)
                }
            // Headers are built after the file is written, so if authentication fails at this
            // point, the temp file has already been created.
            val response =
                api.uploadImage(
                    getHeaders(),
                    part,
                )
            if (response.isSuccessful) Result.Success(response.body()) else Result.Failure(fromStatusCode(response.code()))
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun updateTencentToken(tencentTokenRequest: UpdateTencentTokenRequest): Result<Unit, ApiError> {
        return try {
            // Getting the headers first means an authentication failure stops here and the
            // endpoint is never called.
            val headers = getHeaders()
            val response = api.updateTencentToken(headers, tencentTokenRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun submitReport(publishNotificationRemovalRequest: PublishNotificationRemovalRequest): Result<Unit, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.removePush(headers, publishNotificationRemovalRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun submitFeedback(publishNotificationInvalidateRequest: PublishNotificationInvalidateRequest): Result<Unit, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.invalidatePush(headers, publishNotificationInvalidateRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun fetchSubscription(): Result<VerifyDeviceResponse2?, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.verifyDevice(headers)
            if (response.isSuccessful) Result.Success(response.body()) else Result.Failure(fromStatusCode(response.code()))
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun updateSettings(publishNotificationRequest: PublishNotificationRequest): Result<Unit, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.publishPush(headers, publishNotificationRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun updateLocale(deviceName: String): Result<Unit, ApiError> {
        return try {
            val updateDeviceNameRequest =
                UpdateDeviceNameRequest().withDeviceName(deviceName)
            val headers = getHeaders()
            val response = api.updateDeviceName(headers, updateDeviceNameRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun updateFcmToken(fcmTokenRequest: UpdateFcmTokenRequest): Result<Unit, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.updateFcmToken(headers, fcmTokenRequest)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun acknowledgePush(acknowledgePushRequest: PushAckRequest): Result<AcknowledgePushResponse?, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.acknowledgePush(headers, acknowledgePushRequest)
            // Only a 2xx response reads the body; any other status is turned into an error from
            // its code alone, and the error body is not parsed.
            if (response.isSuccessful) {
                val body = response.body()
                Result.Success(body)
            } else {
                Result.Failure(fromStatusCode(response.code()))
            }
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun logout(): Result<Unit, ApiError> {
        return try {
            val headers = getHeaders()
            // The unregister endpoint sends only the auth headers, with no body, and its empty
            // response goes through toApiResult.
            val response = api.unregisterDevice(headers)
            toApiResult(response)
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun requestVerification(clearTrustedClientsRequest: ClearTrustedClientsRequest2): Result<ClearTrustedClientsResponse2?, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.clearTrustedClients(headers, clearTrustedClientsRequest)
            if (response.isSuccessful) Result.Success(response.body()) else Result.Failure(fromStatusCode(response.code()))
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    override suspend fun registerDevice(registerDeviceRequest: RegisterDeviceRequest): Result<RegisterDeviceResponse?, ApiError> {
        return try {
            val headers = getHeaders()
            val response = api.registerDevice(headers, registerDeviceRequest)
            if (response.isSuccessful) Result.Success(response.body()) else Result.Failure(fromStatusCode(response.code()))
        } catch (ex: Exception) {
            Result.Failure(ex.toApiError())
        }
    }

    companion object {
        /**
         * The single client for the whole process lives here, so every getOrCreate caller shares
         * its auth object and headers.
         */
        private var instance: RetrofitBackendClient? = null

        fun getOrCreate(
            baseUrl: String,
            accessTokenAuthentication: AccessTokenAuthentication,
            headerData: HeaderData,
        ): RetrofitBackendClient {
            // The first check runs without a lock for speed, and the second check under the lock
            // keeps two racing threads from building two clients. Once an instance exists, later
            // calls return it and ignore their arguments, so a different baseUrl or auth passed
            // later has no effect.
            return instance ?: synchronized(this) {
                instance ?: RetrofitBackendClient(baseUrl, accessTokenAuthentication, headerData).also { instance = it }
            }
        }
    }
}
