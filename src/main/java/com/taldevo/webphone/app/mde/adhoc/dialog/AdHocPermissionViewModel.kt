/*
 * Runs a one-off runtime permission request for the permissions held by messengerResultUpdate, and
 * exposes a Compose-backed flag that shows a follow-up dialog. On API 34 and above, launch() first
 * checks whether the request includes any currently selected visual-media permission. If it does,
 * the storage launcher is started and the manifest storage permissions are removed from what goes
 * to the general request launcher. Each outcome reports per-permission codes to the onboarding
 * listener (0 granted, -1 denied), sends a boolean back through messengerResultUpdate, and then
 * either calls onFinish or makes the dialog visible. The dialog's Dismiss and Confirm events both
 * end the flow.
 */
package com.taldevo.webphone.app.mde.adhoc.dialog

import launcher.ActivityLauncher
import analytics.OnboardingListener
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.log.Logger2
import app.messaging.MessengerResultUpdate
import app.permission.PermissionRequirements
import app.permission.Permissions2
import app.permission2.PermissionRequestLauncher
import com.taldevo.webphone.app.mde.ui.alert.PermissionEvent
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher

class AdHocPermissionViewModel(
    private val permissionReport: OnboardingListener,
    private val manifestPermissionsProvider: PermissionRequirements,
    private val permissionHelper: Permissions2,
    private val permissionRequestLauncher: PermissionRequestLauncher,
    private val storagePermissionLauncher: StoragePermissionLauncher,
    private val messengerResultUpdate: MessengerResultUpdate,
    private val activityLauncher: ActivityLauncher,
    private val neverAsk: Boolean,
    private val onFinish: () -> Unit
) : ViewModel() {
    companion object {
        const val TAG = "AdHocPermissionViewModel"
    }

    /**
     * Starts false. Being Compose state, readers of isVisible recompose whenever setVisible
     * changes it.
     */
    private val visibleState = mutableStateOf(false)

    private fun onDismiss() {
        Logger2.logDebug(TAG, "dismiss")
        setVisible(false)
        onFinish()
    }

    @RequiresApi(34)
    private fun containsAnyPermission(permissionsToRequest: Array<String>): Boolean {
        return permissionHelper.visualMediaSelected().any {
            permissionsToRequest.contains(it)
        }
    }

    /**
     * Removes every entry that appears in storagePermissions(); if that list contains B, the
     * request [A, B] yields [A].
     */
    private fun excludeManifestPermissions(permissionsToRequest: Array<String>): Array<String> {
        return permissionsToRequest.filterNot {
            manifestPermissionsProvider.storagePermissions().contains(it)
        }.toTypedArray()
    }

    /**
     * Handle storage permission request.
     * Returns the permissions that should be requested from the system.
     * If there are no permissions to request, returns an empty array.
     */
    private fun handleStoragePermission(permissionsToRequest: Array<String>): Array<String> {
        // Below API 34 the request passes through untouched. This check also satisfies the
        // @RequiresApi(34) on containsAnyPermission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return permissionsToRequest
        }
        if (!containsAnyPermission(permissionsToRequest)) {
            return permissionsToRequest
        }
        // Storage permissions are handled by the storage permission launcher
        val filteredPermissions = excludeManifestPermissions(permissionsToRequest)
        // The callbacks fire later, so the filtered array is returned at once whatever the user
        // chooses. The callbacks alone decide the storage outcome and the dialog's visibility.
        storagePermissionLauncher.requestPermissions(
            onFullyGranted = {
                Logger2.logDebug(TAG, "Fully granted")
                val grantedPermissions = manifestPermissionsProvider.storagePermissions().toTypedArray()
                permissionReport.onPermissionsResult(grantedPermissions, grantedPermissions.map { 0 }.toIntArray())
                messengerResultUpdate.sendResult(true)
                onFinish()
            },
            onDenied = {
                Logger2.logDebug(TAG, "Denied")
                // Report denied events for all storage permissions
                val storagePermissions = manifestPermissionsProvider.storagePermissions().toTypedArray()
                permissionReport.onPermissionsResult(
                    storagePermissions,
                    storagePermissions.map { -1 }.toIntArray()
                )
                messengerResultUpdate.sendResult(false)
                setVisible(true)
            },
            onPartlyGranted = {
                Logger2.logDebug(TAG, "Partly granted")
                reportGranted()
                messengerResultUpdate.sendResult(false)
                setVisible(true)
            }
        )
        // May be empty when every requested permission was a manifest storage permission. In that
        // case launch() stops and only the storage callbacks above settle the flow.
        return filteredPermissions
    }

    /**
     * Finishes right after opening settings without sending any result through
     * messengerResultUpdate.
     */
    private fun openSettings() {
        Logger2.logDebug(TAG, "openSettings")
        activityLauncher.openAppSettings()
        onFinish()
    }

    /**
     * Reports the user selected visual media permissions as denied
     * and the remaining storage permissions as granted.
     */
    @RequiresApi(34)
    private fun reportDenied() {
        val permissionsReportedDenied =
            permissionHelper.visualMediaSelected().toSet()
        val permissionsReportedAsGranted = manifestPermissionsProvider
            .storagePermissions().toSet() - permissionsReportedDenied

        permissionReport.onPermissionsResult(
            permissionsReportedDenied.toTypedArray(),
            permissionsReportedDenied.map { -1 }.toIntArray()
        )
        permissionReport.onPermissionsResult(
            permissionsReportedAsGranted.toTypedArray(),
            permissionsReportedAsGranted.map { 0 }.toIntArray()
        )
    }

    /**
     * Reports the user selected visual media permissions as granted
     * and the remaining storage permissions as denied.
     */
    @RequiresApi(34)
    private fun reportGranted() {
        // Used for a partial grant. If the selected set is {A} and the storage list is {A, B}, A
        // is reported as 0 and B as -1 in two separate calls. The second call carries empty arrays
        // when every storage permission was selected.
        val permissionsReportedAsGranted =
            permissionHelper.visualMediaSelected().toSet()
        val permissionsReportedDenied = manifestPermissionsProvider
            .storagePermissions().toSet() - permissionsReportedAsGranted

        permissionReport.onPermissionsResult(
            permissionsReportedAsGranted.toTypedArray(),
            permissionsReportedAsGranted.map { 0 }.toIntArray()
        )
        permissionReport.onPermissionsResult(
            permissionsReportedDenied.toTypedArray(),
            permissionsReportedDenied.map { -1 }.toIntArray()
        )
    }
    
    private fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    /**
     * Reads the Compose state, so callers observing this inside composition track visibility
     * changes.
     */
    val isVisible: Boolean
        get() = visibleState.value
        
    fun handleEvent(event: PermissionEvent) {
        Logger2.logDebug(TAG, "handleEvent: $event")
        when (event) {
            PermissionEvent.Dismiss -> onDismiss()
            PermissionEvent.Confirm -> openSettings()
        }
    }

    /**
     * Start the permission request , and change the visibility if necessary.
     */
    fun launch() {
        Logger2.logDebug(TAG, "launch: ${messengerResultUpdate.getPermissions().toList()}")
        val permissionsToRequest = handleStoragePermission(messengerResultUpdate.getPermissions())
        // Returns without calling onFinish or sendResult, leaving any pending storage callback to
        // finish the flow.
        if (permissionsToRequest.isEmpty()) {
            return
        }
        // onGranted and onDenied report every requested permission with the same code and then
        // finish. onPermanentlyDenied reports nothing and sends no result.
        permissionRequestLauncher.requestPermissions(
            permissions = permissionsToRequest.toList(),
            onGranted = {
                Logger2.logDebug(TAG, "granted")
                permissionReport.onPermissionsResult(
                    permissionsToRequest,
                    permissionsToRequest.map { 0 }.toIntArray()
                )
                messengerResultUpdate.sendResult(true)
                onFinish()
            },
            onDenied = {
                Logger2.logDebug(TAG, "denied")
                permissionReport.onPermissionsResult(
                    permissionsToRequest,
                    permissionsToRequest.map { -1 }.toIntArray()
                )
                messengerResultUpdate.sendResult(false)
                onFinish()
            },
            onPermanentlyDenied = {
                Logger2.logDebug(TAG, "never ask: $neverAsk")
                // if we were asked to display the dialog, we should show it.
                if (neverAsk) {
                    // Showing the dialog lets the user pick Confirm, which opens app settings, or
                    // Dismiss, which finishes.
                    setVisible(true)
                } else {
                    onFinish()
                }
            }
        )
    }
}
