/*
 * Implements PolicyApi over Retrofit and sends the stored header data on every request. It returns
 * the parsed body, or null when Retrofit gives none, as it does for a non-2xx reply.
 */
package com.taldevo.webphone.backend.policy

import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.RetrofitClient
import policy.PolicyRequest
import policy.PolicyResponse
import retrofit2.Retrofit

class RetrofitPolicyEnforcerClient private constructor(
    baseUrl: String,
    private val headerData: HeaderData
) : PolicyApi {
    private val api: Retrofit = RetrofitClient.createRetrofit(baseUrl)

    companion object {
        private var cachedInstance: RetrofitPolicyEnforcerClient? = null

        // Double-checked creation of the shared instance
        fun getOrCreate(baseUrl: String, headerData: HeaderData): RetrofitPolicyEnforcerClient {
            // Once an instance exists, later calls get it back and ignore their own base URL and
            // header data.
            return cachedInstance ?: synchronized(this) {
                cachedInstance ?: RetrofitPolicyEnforcerClient(baseUrl, headerData).also {
                    cachedInstance = it
                }
            }
        }
    }

    override suspend fun policyEnforcer(request: PolicyRequest): PolicyResponse? {
        // A new service proxy is created from the Retrofit instance on each call.
        return api.create(PolicyEnforcerApi::class.java)
            .enforcePolicy(headerData.headers, request).body()
    }
}
