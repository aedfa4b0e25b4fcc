/*
 * Combines a default and an extra Permission2 into one SMS permission, where the extra one matters
 * only on devices that PermissionPrefs marks as needing it. Id, priority and the refresh flag come
 * from the default permission, release and observe go to both, and each request is sent to one of
 * them. On marked devices the reported state is the stricter of the two.
 */
package com.taldevo.webphone.permissions

import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.permissions.PermissionManager.Callback
import com.taldevo.common.services.permissions.PermissionManager.GrantState
import com.taldevo.common.services.permissions.PermissionManager.Permission2
import com.taldevo.common.services.permissions.PermissionPrefs
import app.log.Logger2

class SmsPermission(
    private val defaultPermission: Permission2,
    private val extraPermission: Permission2,
    private val permissionsConfig: PermissionPrefs
) : Permission2 {
    companion object {
        const val TAG = "SmsPermission"
    }

    override fun release() {
        Logger2.logDebug(TAG, "teardown")
        defaultPermission.release()
        extraPermission.release()
    }

    override fun getId(): String = defaultPermission.id

    override fun getPriority(): PermissionManager.Requirement = defaultPermission.priority

    override fun getRefreshable(): Boolean = defaultPermission.refreshable

    override fun request(callback: Callback?) {
        Logger2.logDebug(TAG, "requestPermission")
        // On marked devices the extra permission is requested until it reports Granted, and only
        // then do requests go to the default one, so each call asks for just one of them.
        if (permissionsConfig.isDeviceWithExtraSmsPermission() && extraPermission.checkState() != GrantState.Granted) {
            Logger2.logDebug(TAG, "requestPermission extra")
            extraPermission.request(callback)
        } else {
            Logger2.logDebug(TAG, "requestPermission default")
            defaultPermission.request(callback)
        }
    }

    override fun observe(callback: Callback?) {
        Logger2.logDebug(TAG, "registerChangedEvent")
        defaultPermission.observe(callback)
        extraPermission.observe(callback)
    }

    override fun checkState(): GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        // Both states are read before the device check, so the extra permission is queried on
        // every call.
        val defaultState = defaultPermission.checkState()
        val extraState = extraPermission.checkState()
        Logger2.logDebug(TAG, "getGrantedState, default: ${defaultState.name}, extra: ${extraState.name}")
        return if (!permissionsConfig.isDeviceWithExtraSmsPermission()) {
            Logger2.logDebug(TAG, "device doesn't require extra sms permission")
            defaultState
        } else {
            Logger2.logDebug(TAG, "device requires extra sms permission")
            when {
                // Rejected outranks NotGranted: a NotGranted default with a Rejected extra gives
                // Rejected, and a Granted default with a NotGranted extra gives NotGranted.
                defaultState == GrantState.Rejected || extraState == GrantState.Rejected -> GrantState.Rejected
                defaultState == GrantState.NotGranted || extraState == GrantState.NotGranted -> GrantState.NotGranted
                else -> GrantState.Granted
            }
        }
    }
}
