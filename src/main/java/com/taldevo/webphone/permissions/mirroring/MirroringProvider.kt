/*
 * Drives screen mirroring on a call context and puts a screen capture permission request in front
 * of each start. startRecording moves state from STOPPED to STARTING, and the permission result
 * moves it to STARTED or back to STOPPED. setListener stops mirroring and returns state to
 * STOPPED. Each start stores a new object in lock and passes the same object to its result
 * callback, so a result from an aborted or replaced request can be told apart from the current
 * one. Callers learn each outcome only through the StatusCallback passed to that call.
 */
package com.taldevo.webphone.permissions.mirroring

import android.content.Intent
import com.taldevo.webrtc.CallContext
import app.log.Logger2
import app.stream.ScreenSession

class MirroringProvider(
    private val webRTCSessionController: CallContext,
    private val mirroringPermission: MirroringPermissionManager
) : ScreenSession {
    /**
     * isActive counts STARTING as active, so a pending permission request is treated as running
     * mirroring.
     */
    private var state = State.STOPPED
    /**
     * Not used for synchronization: it holds the identity token of the latest start request, which
     * onPermissionResult compares against.
     */
    private var lock = Any()

    enum class State {
        STARTING,
        STARTED,
        STOPPED
    }

    private fun onPermissionResult(
        currentContext: Any,
        statusCallback: ScreenSession.StatusCallback?,
        width: Int,
        height: Int,
        fps: Int,
        resultCode: Int,
        data: Intent?,
        success: Boolean,
        reason: String
    ) {
        // A result is taken only while still STARTING and when its tag matches the tag of the latest
        // start request. Otherwise it is reported to the caller as interrupted.
        if (state == State.STARTING && currentContext == lock) {
            if (success) {
                // Set before startMirroring reports back. Its own success flag and message go to
                // the caller unchanged through notifyStartResult.
                state = State.STARTED
                webRTCSessionController.startMirroring(
                    width,
                    height,
                    fps,
                    data
                ) { mirroringSuccess, message ->
                    notifyStartResult(statusCallback, mirroringSuccess, message)
                }
            } else {
                state = State.STOPPED
                Logger2.logDebug(TAG, "startMirroring mirroring permission request denied: $reason")
                statusCallback?.onResult(false, reason)
            }
        } else {
            Logger2.logDebug(TAG, "startMirroring mirroring raise up was interrupted.")
            statusCallback?.onResult(false, "startMirroring mirroring raise up was interrupted.")
        }
    }

    private fun notifyStartResult(
        statusCallback: ScreenSession.StatusCallback?,
        success: Boolean,
        reason: String
    ) {
        statusCallback?.onResult(success, reason)
    }

    override fun configure(width: Int, height: Int, fps: Int) {
        webRTCSessionController.setScreenshareParams(width, height, fps)
    }

    override fun isActive(): Boolean {
        return state != State.STOPPED
    }

    override fun startRecording(
        width: Int,
        height: Int,
        fps: Int,
        callback: ScreenSession.StatusCallback?
    ) {
        when {
            webRTCSessionController.state != CallContext.ConnectionState.CONNECTED -> {
                callback?.onResult(false, "request while not connected.")
                Logger2.logDebug(TAG, "startMirroring requested mirroring while not connected.")
            }
            // Mirroring is already running on the controller, so state is brought back in line as
            // STARTED and the new start is refused.
            webRTCSessionController.isScreenshareActive() -> {
                state = State.STARTED
                callback?.onResult(false, "mirroring isn't stopped.")
            }
            // A second start while a request is pending is refused rather than queued.
            state == State.STARTING -> callback?.onResult(false, "waiting for permission result.")
            else -> {
                val tag = Any()
                // Replacing the token makes any result still on its way for an older request fail
                // the tag check.
                lock = tag
                state = State.STARTING
                // Any earlier request is aborted before the new one is sent.
                mirroringPermission.abortRequest()
                mirroringPermission.requestScreenCapturePermissions { resultCode, data, success, reason ->
                    onPermissionResult(
                        tag,
                        callback,
                        width,
                        height,
                        fps,
                        resultCode,
                        data,
                        success,
                        reason
                    )
                }
            }
        }
    }

    override fun setOffset(x: Int, y: Int) {
        webRTCSessionController.updateVideoSize(x, y)
    }

    override fun bindCallbacks(
        requiredCallback: ScreenSession.ActionCallback,
        maybeRequiredCallback: ScreenSession.ActionCallback,
        rejectedCallback: ScreenSession.ActionCallback
    ) {
        mirroringPermission.setCallbacks(
            { requiredCallback.onAction() },
            { maybeRequiredCallback.onAction() },
            { rejectedCallback.onAction() }
        )
    }

    override fun setListener(statusCallback: ScreenSession.StatusCallback?) {
        // Resetting state first means a permission result that arrives later fails the STARTING
        // check and is reported as interrupted.
        state = State.STOPPED
        mirroringPermission.abortRequest()
        webRTCSessionController.stopMirroring { stopped, message ->
            notifyStopResult(statusCallback, stopped, message)
        }
    }

    override fun release() {
        // Only aborts a pending permission request. It leaves state and any running mirroring as
        // they are.
        mirroringPermission.abortRequest()
    }

    private fun notifyStopResult(
        statusCallback: ScreenSession.StatusCallback?,
        success: Boolean,
        reason: String
    ) {
        statusCallback?.onResult(success, reason)
    }

    companion object {
        const val TAG = "MirroringProvider"
    }
}
