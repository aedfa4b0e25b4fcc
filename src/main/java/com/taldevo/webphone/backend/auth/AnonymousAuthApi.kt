/*
 * Declares the Retrofit calls for anonymous device authorization: requesting a device code,
 * authorizing a device with a user code and an access token, and pairing two user codes. Each call
 * is a form-encoded POST that takes its headers and its full URL as arguments, so one instance can
 * post to whatever endpoint the caller passes.
 */
package com.taldevo.webphone.backend.auth

import auth.model.AuthPairResponse
import auth.model.DeviceHandleResponse
import auth.model.GrantDeviceCodeResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface AnonymousAuthApi {
    /**
     * The result is a Retrofit Response with a nullable body, so an HTTP error status returns
     * normally instead of throwing, and callers must read body() themselves.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestDeviceCode(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("prompt") prompt: String,
    ): Response<DeviceHandleResponse?>

    @FormUrlEncoded
    @POST
    suspend fun authorizeDevice(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("user_code") userCode: String,
        @Field("allow_scope") allowScope: String,
        @Field("access_token") accessToken: String,
    ): Response<GrantDeviceCodeResponse?>

    @FormUrlEncoded
    @POST
    suspend fun pair(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("user_code") userCode: String,
        @Field("remote_user_code") remoteUserCode: String,
    ): Response<AuthPairResponse?>
}
