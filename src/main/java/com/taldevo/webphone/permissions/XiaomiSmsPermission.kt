/*
 * Wraps an SMS Permission2 so that devices flagged by isXiaomiWithSpecialSms also go through a
 * special request run by PermissionRequester, while every call on other devices passes straight
 * through. On flagged devices request posts startSpecialRequest, which asks for the regular
 * permission first when it is not yet granted and then launches the special request. The
 * requester's result fires the callback last passed to observe, not the one given to request.
 * checkState reports Rejected until PermissionPrefs says the special request was made.
 */
package com.taldevo.webphone.permissions

import android.os.Handler
import android.os.Looper
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.permissions.PermissionPrefs
import app.log.Logger2
import requester.PermissionRequester

class XiaomiSmsPermission(
    looper: Looper,
    private val permission: PermissionManager.Permission2,
    private val permissionsConfig: PermissionPrefs,
    private val permissionResultListener: PermissionRequester
) : PermissionManager.Permission2 {
    companion object {
        const val TAG = "XiaomiSmsPermission"
    }

    private val handler = Handler(looper)
    /**
     * Set only by observe; while it is null, special results are dropped.
     */
    private var pendingCallback: PermissionManager.Callback? = null

    init {
        // Registered once at construction, while the requester itself is started in
        // startSpecialRequest and stopped in release.
        permissionResultListener.setResultListener { onSpecialPermissionResult() }
    }

    override fun release() {
        // stop is posted to the same handler as startSpecialRequest, so it runs after any start
        // that is already queued.
        handler.post { permissionResultListener.stop() }
        permission.release()
    }

    override fun request(callback: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "requestPermission")
        // Other phones ask for the regular permission only, as checkState passes their state through.
        if (!permissionsConfig.isXiaomiWithSpecialSms()) return permission.request(callback)
        handler.post { startSpecialRequest() }
    }

    override fun observe(callback: PermissionManager.Callback?) {
        pendingCallback = callback
        permission.observe(callback)
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        return when {
            !permissionsConfig.isXiaomiWithSpecialSms() -> {
                Logger2.logDebug(TAG, "not xiaomi with special SMS: ${permission.checkState()}")
                permission.checkState()
            }
            // isSpecialSmsRequested is read here but never written by this class.
            permissionsConfig.isSpecialSmsRequested() -> {
                Logger2.logDebug(TAG, "special SMS was requested: ${permission.checkState()}")
                permission.checkState()
            }
            else -> {
                Logger2.logDebug(TAG, "xiaomi with special SMS, permissions wasn't requested")
                PermissionManager.GrantState.Rejected
            }
        }
    }

    override fun getId(): String = permission.id

    override fun getPriority(): PermissionManager.Requirement = permission.priority

    override fun getRefreshable(): Boolean = permission.refreshable

    private fun startSpecialRequest() {
        permissionResultListener.start()
        if (permission.checkState() != PermissionManager.GrantState.Granted) {
            Logger2.logDebug(
                TAG,
                "requestPermission: ask for regular permissions and then special"
            )
            // The special request waits for the regular request's callback and runs whatever the
            // regular result was.
            permission.request {
                Logger2.logDebug(
                    TAG,
                    "requestPermission: launch special after regular"
                )
                permissionResultListener.requestPermissions(permission.id, emptyArray())
            }
        } else {
            Logger2.logDebug(TAG, "requestPermission: launch special")
            permissionResultListener.requestPermissions(permission.id, emptyArray())
        }
    }

    private fun onSpecialPermissionResult() {
        pendingCallback?.call()
    }
}
