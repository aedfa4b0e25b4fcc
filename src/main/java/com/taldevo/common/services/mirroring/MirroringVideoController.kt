package com.taldevo.common.services.mirroring

import android.util.Size
import api.ScaleAdjuster
import app.log.Logger2
import app.stream.ScreenSession
import app.stream.VideoSurface
import network.NetworkOptimizer

internal class MirroringVideoController(
    private val mirroringProvider: ScreenSession,
    private val networkOptimizer: NetworkOptimizer,
    private val scaleAdjuster: ScaleAdjuster
) : VideoSurface {
    companion object {
        private const val TAG = "MirroringVideoController"
        private const val TARGET_FPS = 60
    }

    private var permissionRequiredCallback: () -> Unit = {}
    private var permissionMaybeRequiredCallback: () -> Unit = {}
    private var permissionRejectedCallback: () -> Unit = {}
    private var resolutionChangedCallback: () -> Unit = {}

    /**
     * This starts recording. The resolution listener is registered before the size is read, so
     * later changes reconfigure the stream. On failure the listener is unregistered and the reason
     * is reported, falling back to "unknown". On success listeners are notified, the optimizer is
     * enabled, and then null is reported.
     */
    override fun setErrorListener(cb: (String?) -> Unit) {
        Logger2.logDebug(TAG, "start")
        scaleAdjuster.register(::handleResolutionChange)
        val size = scaleAdjuster.getSize()
        mirroringProvider.setOffset(0, 0)
        mirroringProvider.startRecording(size.width, size.height, TARGET_FPS) { success, failureReason ->
            if (!success) {
                scaleAdjuster.unregister()
                cb(failureReason ?: "unknown")
                Logger2.logDebug(TAG, "start resume task exception : $failureReason")
            } else {
                resolutionChangedCallback()
                networkOptimizer.optimize()
                cb(null)
                Logger2.logDebug(TAG, "start resume task")
            }
        }
    }

    /**
     * This stops recording. The scale listener and the optimizer are turned off immediately,
     * before the result arrives. The callback gets null on success, or the reason, falling back to
     * "unknown".
     */
    override fun setInfoListener(cb: (String?) -> Unit) {
        Logger2.logDebug(TAG, "stop")
        scaleAdjuster.unregister()
        networkOptimizer.deoptimize()
        mirroringProvider.setListener { success, failureReason ->
            if (success) {
                cb(null)
                Logger2.logDebug(TAG, "stop resume task")
            } else {
                cb(failureReason ?: "unknown")
                Logger2.logDebug(TAG, "stop resume task exception : $failureReason")
            }
        }
    }

    /**
     * The new size is applied at the same fixed frame rate.
     */
    private fun handleResolutionChange() {
        Logger2.logDebug(TAG, "handleResolutionChange")
        val size = scaleAdjuster.getSize()
        mirroringProvider.configure(size.width, size.height, TARGET_FPS)
        resolutionChangedCallback()
        Logger2.logDebug(TAG, "handleResolutionChange, updated to: $size")
    }

    /**
     * Every setter rebinds all three callbacks. Callbacks not yet set are bound as their no-op
     * defaults.
     */
    override fun addStartedListener(cb: () -> Unit) {
        Logger2.logDebug(TAG, "registerPermissionRequired")
        permissionRequiredCallback = cb
        registerPermissionCallbacks()
    }

    override fun addStoppedListener(cb: () -> Unit) {
        Logger2.logDebug(TAG, "registerPermissionMaybeRequired")
        permissionMaybeRequiredCallback = cb
        registerPermissionCallbacks()
    }

    override fun addPausedListener(cb: () -> Unit) {
        Logger2.logDebug(TAG, "registerResolutionChanged")
        // This callback is read when it is invoked, so it needs no rebinding.
        resolutionChangedCallback = cb
    }

    override fun addResumedListener(cb: () -> Unit) {
        Logger2.logDebug(TAG, "registerPermissionRejected")
        permissionRejectedCallback = cb
        registerPermissionCallbacks()
    }

    override fun getVideoSize(): Size {
        return scaleAdjuster.getSize()
    }

    override fun getPreviewSize(): Size {
        return scaleAdjuster.getPreviewSize()
    }

    override fun release() {
        mirroringProvider.release()
    }

    /**
     * The lambdas are wrapped as they are at bind time. A later change takes effect only after
     * another bind.
     */
    private fun registerPermissionCallbacks() {
        mirroringProvider.bindCallbacks(
            ScreenSession.ActionCallback(permissionRequiredCallback),
            ScreenSession.ActionCallback(permissionMaybeRequiredCallback),
            ScreenSession.ActionCallback(permissionRejectedCallback)
        )
    }
}
