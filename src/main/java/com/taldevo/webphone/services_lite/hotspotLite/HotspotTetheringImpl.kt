/*
 * Adapts a TetheringController to HotspotLiteController: setStateListener starts tethering and
 * turns each TetheringCallback event into a HotspotResult for the caller, and stop stops
 * tethering. Error codes from onError are translated by mapErrorCode.
 */
package com.taldevo.webphone.services_lite.hotspotLite

import android.util.Log
import com.taldevo.webphone.services.tethering.TetheringCallback
import com.taldevo.webphone.services.tethering.TetheringController

class HotspotTetheringImpl(
    private val tetheringController: TetheringController,
) : HotspotLiteController {
    /**
     * For example, onError(5) yields Ok, onError(14) or onError(15) yields MissingPermission, and
     * any other code, such as 7, yields Unknown.
     */
    private fun mapErrorCode(errorCode: Int): HotspotResult {
        return when (errorCode) {
            5 -> {
                Log.d(TAG, "No error, tethering is already connected")
                HotspotResult.Ok
            }
            in 14..15 -> {
                Log.d(TAG, "Tethering failed due to lack of permissions.")
                HotspotResult.MissingPermission
            }
            else -> {
                Log.d(TAG, "Tethering failed with error code: $errorCode")
                HotspotResult.Unknown
            }
        }
    }

    /**
     * The callback is not stored; it lives only in the anonymous TetheringCallback passed to this
     * startTethering call, so each call starts tethering again with its own listener.
     */
    override fun setStateListener(callback: (HotspotResult) -> Unit) {
        tetheringController.startTethering(
            object : TetheringCallback {
                override fun onStarted() {
                    Log.d(TAG, "hotspot failed to start, tethering manager not initialized")
                    callback.invoke(HotspotResult.NotInitialized)
                }

                override fun onStopped() {
                    Log.d(TAG, "hotspot started successfully")
                    callback.invoke(HotspotResult.Ok)
                }

                override fun onError(code: Int) {
                    Log.d(TAG, "hotspot failed to start, error: $code")
                    val errorMappedCode = mapErrorCode(code)
                    callback.invoke(errorMappedCode)
                }
            },
        )
    }

    override fun stop() {
        tetheringController.stopTethering()
    }

    companion object {
        const val TAG = "HotspotTetheringImpl"
    }
}
