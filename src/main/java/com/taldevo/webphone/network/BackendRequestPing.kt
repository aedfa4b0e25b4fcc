/*
 * Polls a suspending backend check on a background coroutine until it returns true, then calls the
 * start callback once. start stores the launched Job so that stop can cancel it, and a cancelled
 * loop never reaches the callback.
 */
package com.taldevo.webphone.network

import callbacks.Callback
import com.taldevo.webphone.backend.SuspendCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2

class BackendRequestPing(private val request: SuspendCall<Boolean>) : ConnectionController {

    /**
     * The running poll; null before start and after stop.
     */
    private var job: Job? = null

    override fun start(callback: Callback<Unit>) {
        // Repeat the request once a second until it reports success
        job = GlobalScope.launch(Dispatchers.Default) {
            do {
                val isSucceeded = request.await()
                if (!isSucceeded) {
                    delay(1000)
                }
            } while (!isSucceeded)
            Logger2.logDebug(TAG, "finished waiting for success")
            // Runs on the Default dispatcher, not the caller's thread.
            callback.accept(Unit)
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        const val TAG = "Ping"
    }
}
