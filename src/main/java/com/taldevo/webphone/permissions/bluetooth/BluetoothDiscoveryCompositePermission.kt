/*
 * Combines two permissions so that the discovery permission is asked for only after the Android
 * permission is granted. Id, priority and refreshable come from the discovery permission alone. A
 * request first asks for the Android permission if it is not granted, then reads its state again
 * in the callback: granted moves on to the discovery request, anything else ends the flow by
 * calling the caller's callback. The reported state is the Android state while that is not
 * granted, otherwise the discovery state.
 */
package com.taldevo.webphone.permissions.bluetooth

import com.taldevo.common.services.permissions.PermissionManager
import app.log.Logger2

class BluetoothDiscoveryCompositePermission(
    private val androidPermission: PermissionManager.Permission2,
    private val discoveryPermission: PermissionManager.Permission2
) : PermissionManager.Permission2 {

    override fun getId(): String {
        return discoveryPermission.id
    }

    override fun getPriority(): PermissionManager.Requirement {
        return discoveryPermission.priority
    }

    override fun getRefreshable(): Boolean {
        return discoveryPermission.refreshable
    }

    private fun handleAndroidPermissionResult(callback: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "handleAndroidPermissionResult")
        if (isAndroidPermissionGranted()) {
            Logger2.logDebug(TAG, "request android permissions granted")
            requestDiscoveryPermission(callback)
        } else {
            Logger2.logDebug(TAG, "request android permissions denied")
            // The discovery request is skipped here, so the caller sees the Android outcome by
            // calling checkState afterwards.
            callback?.call()
        }
    }

    private fun isAndroidPermissionGranted(): Boolean {
        return androidPermission.checkState() == PermissionManager.GrantState.Granted
    }

    private fun requestDiscoveryPermission(callback: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "request discovery permissions")
        discoveryPermission.request(callback)
    }

    override fun release() {
        Logger2.logDebug(TAG, "teardown")
        androidPermission.release()
        discoveryPermission.release()
    }

    override fun request(callback: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "requestPermission")
        if (androidPermission.checkState() != PermissionManager.GrantState.Granted) {
            Logger2.logDebug(TAG, "request android permissions")
            // The callback carries no result, so handleAndroidPermissionResult reads the Android
            // state again after the request completes.
            androidPermission.request {
                handleAndroidPermissionResult(callback)
            }
        } else {
            requestDiscoveryPermission(callback)
        }
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")

        val androidGranted = androidPermission.checkState()
        Logger2.logDebug(TAG, "getGrantedState, android: ${androidGranted.name}")
        // Any Android state other than Granted is returned unchanged, whatever the discovery state
        // is.
        if (androidGranted != PermissionManager.GrantState.Granted) {
            Logger2.logDebug(TAG, "android permissions not granted")
            return androidGranted
        }
        Logger2.logDebug(TAG, "return discovery state")
        return discoveryPermission.checkState()
    }

    override fun observe(changed: PermissionManager.Callback?) {
        Logger2.logDebug(TAG, "registerChangedEvent")
        // Android changes are not passed to changed. They only start a discovery request, and its
        // changes reach changed through the discovery observer.
        androidPermission.observe {
            onAndroidPermissionChanged()
        }
        discoveryPermission.observe(changed)
    }

    private fun onAndroidPermissionChanged() {
        Logger2.logDebug(TAG, "android permission changed")
        if (isAndroidPermissionGranted()) {
            Logger2.logDebug(TAG, "android permission changed: granted")
            // Started from a change event with no caller waiting, so its completion is ignored.
            requestDiscoveryPermission {
                // no-op
            }
        }
    }

    companion object {
        const val TAG = "BluetoothDiscoveryCompositePermission"
    }
}
