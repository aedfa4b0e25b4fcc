package com.taldevo.webphone.push.register.test

import app.log.Logger2
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * helper class for running "is google.com reachable" tests
 */
class GoogleReachabilityTest : PushRegistrationChecker {
    override suspend fun check(): Boolean {
        // The lookup and the probe both block, so they run on a new thread, and each branch
        // resumes the coroutine exactly once.
        return suspendCoroutine {
            thread {
                try {
                    val address = InetAddress.getByName("google.com")
                    // TIMEOUT_MS limits only the reachability probe, not the DNS lookup above it.
                    val reachable = address.isReachable(TIMEOUT_MS)
                    Logger2.logDebug(
                        TAG, "address: ${address}, reachable: $reachable"
                    )
                    it.resume(reachable)
                } catch (e: java.lang.Exception) {
                    Logger2.logDebug(
                        TAG, "error: ${e.message}"
                    )
                    it.resume(false)
                }
            }
        }
    }

    companion object {
        const val TIMEOUT_MS = 3000
        const val TAG = "GoogleTest"
    }
}
