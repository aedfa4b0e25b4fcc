/*
 * Asks the policy service whether this Android device may be used for a user code, sending its
 * screen size and telephony support. It maps the reply to Allowed or Denied, with the role the
 * service returned.
 */
package com.taldevo.webphone.backend.policy

import device.DeviceInfo
import app.log.Logger2
import policy.PolicyRequest
import policy.DeviceInfo as PolicyRequestDeviceInfo

class PolicyEnforcer(
    private val policyEnforcerClient: PolicyApi,
    private val deviceCategory: DeviceInfo
) {

    /**
     * The role is set even on denial, so callers can log or show it either way.
     */
    sealed class VerifyResult(val role: String) {
        class Denied(role: String) : VerifyResult(role)
        class Allowed(role: String) : VerifyResult(role)
    }

    private fun buildRequest(userCode: String): PolicyRequest {
        return PolicyRequest(
            userCode = userCode,
            deviceInfo = PolicyRequestDeviceInfo(
                osKind = "android",
                screenSize = deviceCategory.screenSize(),
                telephony = deviceCategory.isTelephony()
            )
        )
    }

    suspend fun verifyDeviceType(userCode: String): VerifyResult {
        val result = policyEnforcerClient.policyEnforcer(buildRequest(userCode))
        Logger2.logDebug(TAG, "policy enforcer result: $result")
        // A null response also lands here, because a null status code is not 200. The role is then
        // empty because no body was read.
        if (result?.statusCode != 200) {
            Logger2.logError(TAG, "status code: ${result?.statusCode}")
            return VerifyResult.Denied("")
        }
        // Past the status check, result is smart-cast to non-null. A 200 whose body reports
        // failure is still denied, but with the server's role.
        if (!result.body.isSuccess) {
            Logger2.logError(TAG, "failed with role: ${result.body.deviceRole}")
            return VerifyResult.Denied(result.body.deviceRole)
        }
        return VerifyResult.Allowed(result.body.deviceRole)
    }

    companion object {
        const val TAG = "PolicyEnforcer"
    }
}
