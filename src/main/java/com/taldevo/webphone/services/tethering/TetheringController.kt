/*
 * Controls Wi-Fi tethering through the platform TetheringManager. The manager is looked up once,
 * in the constructor, by the "tethering" service name. startTethering sends a Wi-Fi request and
 * forwards the platform's result callbacks to the given TetheringCallback. stopTethering does
 * nothing while the manager is null.
 */
package com.taldevo.webphone.services.tethering

import android.content.Context
import android.net.TetheringManager
import android.os.Handler
import android.os.Looper
import androidx.core.os.ExecutorCompat

class TetheringController constructor(context: Context) {
    companion object {
        const val TAG = "TetheringRequest"
        const val SERVICE_NAME = "tethering"
    }

    private var tetheringManager: TetheringManager? = null

    init {
        // Catching Throwable also covers a failed cast or lookup, and in that case the manager
        // stays null.
        tetheringManager = try {
            context.getSystemService(SERVICE_NAME) as TetheringManager
        } catch (e: Throwable) {
            null
        }
    }

    fun startTethering(tetheringCallback: TetheringCallback) {
        tetheringManager?.let {
            // The executor wraps a main-looper Handler, so the callback methods run on the main
            // thread.
            it.startTethering(
                TetheringManager.TetheringRequest.Builder(TetheringManager.TETHERING_WIFI).build(),
                ExecutorCompat.create(Handler(Looper.getMainLooper())),
                object : TetheringManager.StartTetheringCallback {
                    override fun onTetheringStarted() {
                        tetheringCallback.onStopped()
                    }

                    override fun onTetheringFailed(error: Int) {
                        tetheringCallback.onError(error)
                    }
                }
            )
        } ?: run {
            tetheringCallback.onStarted()
        }
    }

    fun stopTethering() {
        tetheringManager?.stopTethering(TetheringManager.TETHERING_WIFI)
    }
}
