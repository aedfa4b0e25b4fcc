/*
 * Supplies WebRTC ICE servers from a persisted cache and refreshes them through the fetch
 * operation when the cached entry is missing or close to expiry. getIceServers checks validity,
 * refreshes if needed, then reads storage again and converts the stored entries into
 * PeerConnection.IceServer objects. A one-permit semaphore serializes refreshes. Each refresh
 * checks validity again after acquiring, so callers queued behind a fetch reuse its result. Fetch
 * errors are logged and swallowed, so callers then receive the stale cached value, or null if
 * nothing was ever saved.
 */
package com.taldevo.webphone.session

import app.backend.api.IceServersResponse
import app.log.Logger2
import com.taldevo.webrtc.signaling.IceServerProvider
import kotlinx.coroutines.sync.Semaphore
import org.webrtc.PeerConnection

class IceServerProviderWithCache(
    private val storage: IceServerStorage,
    private val getIceServers: AsyncOperation<Unit, IceServersResponse>
) : IceServerProvider {

    // Serializes refreshes so concurrent callers trigger a single fetch
    private val refreshMutex = Semaphore(1)

    companion object {
        const val TAG = "IceServerProvider"
        private var instance: IceServerProviderWithCache? = null
        // One hour in milliseconds; cached servers are treated as expired this long before their
        // expiresAt.
        private const val EXPIRY_BUFFER_MS = 60 * 60 * 1000

        fun getInstance(
            storage: IceServerStorage,
            getIceServers: AsyncOperation<Unit, IceServersResponse>
        ): IceServerProviderWithCache {
            // Once an instance exists, later calls return it and ignore the arguments they pass.
            return instance ?: synchronized(this) {
                instance ?: IceServerProviderWithCache(storage, getIceServers).also { instance = it }
            }
        }
    }

    private fun hasValidServers(): Boolean {
        val resp = storage.loadServers()
        if (resp == null) {
            Logger2.logDebug(TAG, "hasValidServers: no. not cached")
            return false
        }
        // A missing expiresAt becomes 0, so validTime is negative and the entry is never valid,
        // which forces a refresh on every call.
        val expiresAt = resp.expiresAt ?: 0L
        val validTime = expiresAt - EXPIRY_BUFFER_MS
        val now = System.currentTimeMillis()
        // Example: if expiresAt is now plus 30 minutes, validTime is 30 minutes in the past, so
        // the entry counts as invalid and gets refreshed.
        val isValid = validTime > now
        Logger2.logDebug(
            TAG,
            "hasValidServers: valid=$isValid, validTime=$validTime, " +
                "expiresAt=$expiresAt, buff=$EXPIRY_BUFFER_MS, now=$now"
        )
        return isValid
    }

    private fun toPeerIceServers(response: IceServersResponse): List<PeerConnection.IceServer> {
        val iceServers = mutableListOf<PeerConnection.IceServer>()
        // Each URL becomes its own IceServer sharing that server's username and credential, with
        // null credentials mapped to empty strings; null server or URL lists add nothing.
        response.iceServers?.forEach { server ->
            server.urls?.map { url ->
                PeerConnection.IceServer(
                    url,
                    server.username.orEmpty(),
                    server.credential.orEmpty(),
                )
            }.also { iceServers.addAll(it.orEmpty()) }
        }
        return iceServers
    }

    override suspend fun getIceServers(): List<PeerConnection.IceServer>? {
        Logger2.logDebug(TAG, "getIceServers")
        if (!hasValidServers()) {
            Logger2.logDebug(TAG, "getIceServers: refreshing servers")
            refreshIceServers()
        }
        return storage.loadServers()?.let { toPeerIceServers(it) }
    }

    suspend fun refreshIceServers() {
        Logger2.logDebug(TAG, "refreshIceServers: acquire")
        refreshMutex.acquire()
        Logger2.logDebug(TAG, "refreshIceServers: refresh start")
        if (hasValidServers()) {
            Logger2.logDebug(TAG, "refreshIceServers: has valid servers")
            // This early return sits outside the try/finally, so the permit must be released here
            // by hand.
            refreshMutex.release()
            return
        }
        return try {
            try {
                val resp = getIceServers.execute(Unit)
                storage.saveServers(resp)
                Logger2.logDebug(TAG, "refreshIceServers: refresh succeeded")
            } catch (e: Exception) {
                Logger2.logError(TAG, "refreshIceServers: error ${e.message}")
            }
        } finally {
            Logger2.logDebug(TAG, "refreshIceServers: refresh ended")
            refreshMutex.release()
        }
    }
}
