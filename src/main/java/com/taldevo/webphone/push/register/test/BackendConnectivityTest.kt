package com.taldevo.webphone.push.register.test

import com.taldevo.webphone.backend.SuspendCall

/**
 * helper class for running backend tests
 */
class BackendConnectivityTest(
    private val request: SuspendCall<Boolean>
) : PushRegistrationChecker {
    /**
     * Availability is the call's own Boolean result; a failure thrown by await is not caught here.
     */
    override suspend fun check(): Boolean {
        return request.await()
    }

    companion object {
        const val TAG = "BackendTest"
    }
}
