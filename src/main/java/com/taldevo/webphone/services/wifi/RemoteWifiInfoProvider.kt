/*
 * Turns the callback-based WifiService into suspending calls that return lists of SSID strings.
 * Each query suspends, stores its continuation in pendingRequests under a fresh id, and asks the
 * proxy for access points with that id. The proxy later calls handleResponse with the same id,
 * which removes and resumes the matching continuation. start must run before any query so that the
 * three receivers point at handleResponse. Its ready callback fails every waiting request once the
 * proxy reports it is no longer started. The map is only touched under the instance lock.
 */
package com.taldevo.webphone.services.wifi

import wifiapi.RemoteWifiInfo
import wifiapi.WifiService
import app.log.Logger2
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RemoteWifiInfoProvider(private val proxy: WifiService) : RemoteWifiInfo {
    companion object {
        const val TAG = "RemoteWifiInfoProvider"
    }

    private var requestCounter = AtomicLong(0)
    /**
     * Keyed by request id. An entry lives from allocateRequest until handleResponse or
     * clearAllPendingRequests takes it out, so the map resumes each continuation at most once.
     */
    private val pendingRequests = linkedMapOf<Long, Continuation<List<String>>>()

    private fun allocateRequest(continuation: Continuation<List<String>>): Long {
        Logger2.logDebug(TAG, "allocateRequest")
        // Here we increment the request id using an atomic counter
        val requestId = nextRequestId()
        // here we need to store the continuation in a map using the request id as key
        synchronized(this) {
            pendingRequests[requestId] = continuation
        }
        return requestId
    }

    private fun nextRequestId(): Long {
        // Ids wrap into 0..99999: the 100000th call yields 0 and the 100001st yields 1.
        return requestCounter.addAndGet(1).rem(100000)
    }

    private fun clearAllPendingRequests() {
        synchronized(this) {
            Logger2.logDebug(TAG, "clearAllPendingRequests")
            pendingRequests.forEach { (_, continuation) ->
                // fail every pending request
                continuation.resumeWithException(Exception("disconnected"))
            }
            pendingRequests.clear()
        }
    }

    /**
     * Unknown or already-served ids find no entry and are ignored. A null error with null aps
     * resumes with an empty list.
     */
    private fun handleResponse(error: String?, requestId: Long?, aps: List<String>?) {
        // pull the continuation from pendingRequests and resume it, use the requestId as key
        requestId ?: return
        val continuation = synchronized(this) {
            pendingRequests[requestId].also {
                if (it != null) {
                    pendingRequests.remove(requestId)
                }
            }
        }
        if (error != null) {
            Logger2.logDebug(TAG, "resume with error: $error")
            continuation?.resumeWithException(Exception(error))
        } else {
            continuation?.resume(aps ?: emptyList())
        }
    }

    override suspend fun getDiscoveredApSsids(): List<String> = suspendCoroutine { continuation ->
        Logger2.logDebug(TAG, "getDiscoveredApSsids")
        val requestId = allocateRequest(continuation)
        // The continuation is stored before the proxy call, so a response that arrives at once
        // still finds it. If the call throws, its message becomes the error; a null message ends
        // up resuming with an empty list.
        try {
            proxy.getDiscoveredAps(requestId)
        } catch (e: Exception) {
            handleResponse(e.message, requestId, null)
        }
    }

    override suspend fun getConnectedApSsids(): List<String> = suspendCoroutine { continuation ->
        Logger2.logDebug(TAG, "getConnectedApSsids")
        val requestId = allocateRequest(continuation)
        try {
            proxy.getConnectedAps(requestId)
        } catch (e: Exception) {
            handleResponse(e.message, requestId, null)
        }
    }

    override suspend fun getSavedApSsids(): List<String> = suspendCoroutine { continuation ->
        Logger2.logDebug(TAG, "getSavedApSsids")
        val requestId = allocateRequest(continuation)
        try {
            proxy.getSavedAps(requestId)
        } catch (e: Exception) {
            handleResponse(e.message, requestId, null)
        }
    }

    override fun start() {
        Logger2.logDebug(TAG, "start")
        proxy.start()
        proxy.registerConnectedReceiver(::handleResponse)
        proxy.registerSavedReceiver(::handleResponse)
        proxy.registerDiscoveredReceiver(::handleResponse)
        // Runs on both connect and disconnect of the service, and isStarted tells the two apart.
        proxy.setReadyCallback {
            Logger2.logDebug(TAG, "registeredChanged")
            if (proxy.isStarted()) {
                Logger2.logDebug(TAG, "registeredChanged already started")
                return@setReadyCallback
            }
            // we got here since the service is not available anymore
            clearAllPendingRequests()
        }
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        proxy.stop()
    }
}
