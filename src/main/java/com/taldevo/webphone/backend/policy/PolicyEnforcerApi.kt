/*
 * Retrofit endpoint for the policy service. The leading slash makes the path resolve from the host
 * root, which drops any path in the base URL.
 */
package com.taldevo.webphone.backend.policy

import policy.PolicyRequest
import policy.PolicyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PolicyEnforcerApi {

    @POST("/apigw/policy-enforcer")
    suspend fun enforcePolicy(
        @HeaderMap headers: Map<String, String>,
        @Body policyRequest: PolicyRequest
    ): Response<PolicyResponse>
}
