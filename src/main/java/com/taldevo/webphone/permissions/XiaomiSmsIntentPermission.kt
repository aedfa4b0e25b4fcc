/*
 * Permission2 whose request only launches an intent from IntentProvider through
 * ForegroundLauncher, posted to the given looper, and whose state is always NotGranted. It never
 * calls back, observes nothing and has nothing to release, so callers get no outcome from this
 * object.
 */
package com.taldevo.webphone.permissions

import android.os.Handler
import android.os.Looper
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.utils.IntentProvider
import launcher.ForegroundLauncher
import app.log.Logger2

class XiaomiSmsIntentPermission(
    looper: Looper,
    private val permissionId: String,
    private val permissionPriority: PermissionManager.Requirement,
    private val foregroundLauncher: ForegroundLauncher,
    private val intentProvider: IntentProvider
) : PermissionManager.Permission2 {
    companion object {
        const val TAG = "XiaomiSmsPermission"
    }

    private val handler = Handler(looper)

    override fun release() {
        // do nothing
    }

    override fun getId(): String = permissionId

    override fun getPriority(): PermissionManager.Requirement = permissionPriority

    override fun getRefreshable(): Boolean = false

    override fun request(callback: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "requestPermission")
        // The callback is ignored, and the launch runs later on the handler's looper, after
        // request has returned.
        handler.post { launchIntent() }
    }

    override fun observe(callback: PermissionManager.Callback?) {
        // do nothing
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        return PermissionManager.GrantState.NotGranted
    }

    private fun launchIntent() {
        foregroundLauncher.launch(intentProvider.createIntent())
    }
}
