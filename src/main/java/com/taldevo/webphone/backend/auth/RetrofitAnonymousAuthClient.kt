/*
 * Implements AuthApi on AnonymousAuthApi and posts all three steps to one endpoint, which tells
 * them apart by grant_type. Each call fills in fixed grant type and scope strings and sends the
 * headers held by HeaderData. It wraps the body in Result.Success, or turns any thrown exception
 * into Result.Failure through toApiError. Only refresh needs a session access token, and it gets
 * one from AccessTokenAuthentication before the request is sent.
 */
package com.taldevo.webphone.backend.auth

import android.content.Context
import app.backend.api.ApiError
import app.backend.api.toApiError
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.RetrofitClient
import com.taldevo.webphone.session.auth.AccessTokenAuthentication
import auth.model.AuthPairRequest
import auth.model.AuthPairResponse
import auth.model.DeviceHandleRequest
import auth.model.DeviceHandleResponse
import auth.model.GrantDeviceCodeRequest
import auth.model.GrantDeviceCodeResponse
import retrofit2.Retrofit

/**
 * Provides retrofit implementation of the client for accessing [AuthApi]
 */
class RetrofitAnonymousAuthClient(
    val context: Context,
    val url: String,
    private val headerData: HeaderData,
) : AuthApi {
    private val retrofit: Retrofit = RetrofitClient.createRetrofit(url)

    private val sessionAuth = AccessTokenAuthentication(context)
    private val api: AnonymousAuthApi = retrofit.create(AnonymousAuthApi::class.java)

    override suspend fun exchange(request: DeviceHandleRequest): Result<DeviceHandleResponse?, ApiError> {
        return try {
            // A non-2xx reply does not throw here; body() is then null, so the caller receives
            // Success(null) rather than a Failure.
            Result.Success(api.requestDeviceCode(
                headers = headers(),
                url = url.dropLast(1), // endpoint without the trailing slash of the base url
                clientId = request.clientId,
                grantType = "urn:ietf:params:oauth:grant-type:device_code",
                scope = "openid offline_access device",
                prompt = "consent",
            ).body())
        } catch (e: Exception) {
            // Network and conversion exceptions become an ApiError instead of propagating to the
            // caller.
            Result.Failure(e.toApiError())
        }
    }

    override suspend fun refresh(request: GrantDeviceCodeRequest): Result<GrantDeviceCodeResponse?, ApiError> {
        return try {
            // The access token is fetched while the arguments are evaluated, before the request
            // goes out, so an authentication exception becomes a Failure without any request being
            // sent.
            Result.Success(api.authorizeDevice(
                headers = headers(),
                url = url.dropLast(1), // endpoint without the trailing slash of the base url
                clientId = request.clientId,
                grantType = "scr:anon_device_grant",
                userCode = request.userCode,
                allowScope = "openid offline_access trustedClient",
                accessToken = fetchAccessToken(),
            ).body())
        } catch (e: Exception) {
            Result.Failure(e.toApiError())
        }
    }

    override suspend fun authorize(request: AuthPairRequest): Result<AuthPairResponse?, ApiError> {
        return try {
            Result.Success(api.pair(
                headers = headers(),
                url = url.dropLast(1), // endpoint without the trailing slash of the base url
                clientId = request.clientId,
                grantType = "scr:anon_pairing_pair",
                userCode = request.remoteUserCode,
                remoteUserCode = request.userCode,
            ).body())
        } catch (e: Exception) {
            Result.Failure(e.toApiError())
        }
    }

    private suspend fun fetchAccessToken(): String {
        // This class caches no token: every refresh call asks sessionAuth again.
        return sessionAuth.authenticate().tokenValue
    }

    private fun headers(): Map<String, String> {
        return headerData.headers
    }
}
