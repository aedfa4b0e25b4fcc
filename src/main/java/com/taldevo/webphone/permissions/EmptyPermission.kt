/*
 * Acts as a fixed permission: it reports the grant state given at construction, is always optional
 * and never refreshable, and asks the user for nothing. Release and observe do nothing, so no
 * change is ever reported to an observer.
 */
package com.taldevo.webphone.permissions

import com.taldevo.common.services.permissions.PermissionManager
import app.log.Logger2

class EmptyPermission(private val permissionId: String, private val state: PermissionManager.GrantState) :
    PermissionManager.Permission2 {

    override fun getId(): String {
        return permissionId
    }

    override fun getPriority(): PermissionManager.Requirement {
        return PermissionManager.Requirement.Optional
    }

    override fun getRefreshable(): Boolean {
        return false
    }

    override fun release() {
    }

    override fun request(done: PermissionManager.Callback) {
        // Calls back at once, before request returns.
        done.call()
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        return state
    }

    override fun observe(changed: PermissionManager.Callback) {
    }

    companion object {
        private const val TAG = "EmptyPermission"
    }
}
