/*
 * Retrofit interface declaring the suspending POST to the client config endpoint with
 * caller-supplied headers.
 */
package com.taldevo.webphone.backend.software_update

import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SoftwareUpdateService {

    @POST("api/config/v1/client")
    suspend fun softwareUpdate(@HeaderMap headers: Map<String, String>): Response<SoftwareUpdateResponse>
}
