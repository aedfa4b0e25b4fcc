/*
 * Requests storage permissions through the AndroidX multiple-permissions contract and maps the
 * result to one of three callbacks: fully granted, partly granted (background allowed) or denied.
 * Callbacks passed to requestPermissions stay in fields until the result arrives, and a later
 * request replaces them.
 */
package com.taldevo.webphone.permissions.request

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.permission.PermissionRequirements

class StoragePermissionLauncher(
    caller: ActivityResultCaller,
    private val permissionsProvider: PermissionRequirements
) {
    /**
     * Registration happens at construction, so this object must be created before the caller
     * reaches STARTED, as AndroidX requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { entries: Map<String, Boolean> -> onPermissionResult(entries) }

    private var fullyGrantedCallback: (() -> Unit)? = null
    private var partlyGrantedCallback: (() -> Unit)? = null
    private var deniedCallback: (() -> Unit)? = null

    /**
     * Here the background check wins over all-granted. If some entries are true but neither state
     * holds, for example {a: true, b: false}, no callback runs.
     */
    private fun onPermissionResult(entries: Map<String, Boolean>) {
        if (permissionsProvider.isBackgroundAllowed()) {
            partlyGrantedCallback?.invoke()
        } else if (permissionsProvider.isAllGranted()) {
            fullyGrantedCallback?.invoke()
        } else {
            if (entries.values.none { it }) {
                deniedCallback?.invoke()
            }
        }
    }

    fun requestPermissions(
        onFullyGranted: () -> Unit,
        onDenied: () -> Unit,
        onPartlyGranted: () -> Unit
    ) {
        // States that are already satisfied are answered at once, without showing a dialog or
        // storing callbacks.
        if (permissionsProvider.isAllGranted()) {
            onFullyGranted.invoke()
            return
        }

        if (permissionsProvider.isBackgroundAllowed()) {
            onPartlyGranted.invoke()
            return
        }

        fullyGrantedCallback = onFullyGranted
        deniedCallback = onDenied
        partlyGrantedCallback = onPartlyGranted
        permissionLauncher.launch(
            permissionsProvider
                .storagePermissions()
                .toTypedArray()
        )
    }
}
