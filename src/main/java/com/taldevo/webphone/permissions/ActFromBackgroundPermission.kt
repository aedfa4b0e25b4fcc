/*
 * Wraps a fallback Permission2 so that acting from the background counts as granted whenever
 * either companion device store has an association, and otherwise uses the fallback's own state.
 * Request, observe, release, priority and the refresh flag all pass straight to the fallback; only
 * the id and the state check belong to this class. Before Android Q the check returns Granted
 * without reading any store.
 */
package com.taldevo.webphone.permissions

import android.os.Build
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.companion.CompanionDeviceStoreProvider
import app.log.Logger2

class ActFromBackgroundPermission(
    private val permissionId: String,
    private val companionDeviceProvider: CompanionDeviceStoreProvider,
    private val backgroundFallbackPermission: PermissionManager.Permission2
) : PermissionManager.Permission2 {
    companion object {
        private const val TAG = "ActFromBackgroundPermission"
    }

    override fun release() {
        backgroundFallbackPermission.release()
    }

    override fun request(done: PermissionManager.Callback) {
        backgroundFallbackPermission.request(done)
    }

    override fun observe(changed: PermissionManager.Callback) {
        backgroundFallbackPermission.observe(changed)
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return PermissionManager.GrantState.Granted
        }
        // The || short-circuits, so the Wi-Fi store is only read when the Bluetooth store has no
        // associations.
        return if (companionDeviceProvider.getBluetoothStore().getAssociations().isNotEmpty() ||
            companionDeviceProvider.getWifiStore().getAssociations().isNotEmpty()
        ) {
            Logger2.logDebug(TAG, "getGrantedState from companion")
            PermissionManager.GrantState.Granted
        } else {
            Logger2.logDebug(TAG, "getGrantedState from fallback")
            backgroundFallbackPermission.checkState()
        }
    }

    override fun getId(): String = permissionId

    override fun getPriority(): PermissionManager.Requirement = backgroundFallbackPermission.priority

    override fun getRefreshable(): Boolean = backgroundFallbackPermission.refreshable
}
