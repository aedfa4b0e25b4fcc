/*
 * Sends the software-update POST through a Retrofit client built from a base URL, attaching the
 * stored header map, and returns the parsed body. The companion getInstance keeps one shared
 * client, so the first call's base URL and headers fix it and later arguments are ignored.
 */
package com.taldevo.webphone.backend.software_update

import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.RetrofitClient
import retrofit2.Retrofit

class RetrofitSoftwareUpdateClient(baseUrl: String, private val headerData: HeaderData) {
    private val api: Retrofit = RetrofitClient.createRetrofit(baseUrl)
    suspend fun softwareUpdateRequest(): SoftwareUpdateResponse? {
        val service = api.create(SoftwareUpdateService::class.java)
        val response = service.softwareUpdate(headerData.headers)
        // Retrofit gives a null body when the HTTP status is not successful.
        return response.body()
    }

    companion object {
        private var instance: RetrofitSoftwareUpdateClient? = null

        fun getInstance(
            baseUrl: String,
            headerData: HeaderData
        ): RetrofitSoftwareUpdateClient {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance =
                        RetrofitSoftwareUpdateClient(baseUrl, headerData)
                }
            }
            return instance!!
        }
    }
}
