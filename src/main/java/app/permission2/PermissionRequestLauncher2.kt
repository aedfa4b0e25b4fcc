/*
 * Requests Android runtime permissions through the Activity Result API and reports the outcome
 * through one of three optional callbacks. When every permission is already held,
 * requestPermissions calls onGranted straight away. Otherwise it stores the callbacks in fields
 * and launches the request, and onPermissionResult later chooses which stored callback to run.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequestLauncher2(
    activity: Activity,
    caller: ActivityResultCaller
) : PermissionRequestLauncher {
    private val appContext: Context = activity.applicationContext
    /**
     * Pending callbacks live in these fields, so a second request made before the first result
     * arrives replaces the first request's callbacks.
     */
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    private var onPermanentlyDenied: (() -> Unit)? = null
    /**
     * Registration happens during construction because the Activity Result API accepts
     * registration only before the caller reaches the started state.
     */
    private val permissionLauncher = caller.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultsMap -> onPermissionResult(activity, resultsMap) }

    /**
     * An empty list returns true, so requesting no permissions calls onGranted at once.
     */
    override fun arePermissionsGranted(permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    appContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun requestPermissions(
        permissions: List<String>,
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        onPermanentlyDenied: (() -> Unit)?
    ) {
        if (arePermissionsGranted(permissions)) {
            onGranted?.invoke()
        } else {
            this.onGranted = onGranted
            this.onDenied = onDenied
            this.onPermanentlyDenied = onPermanentlyDenied
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    private fun onPermissionResult(activity: Activity, resultsMap: Map<String, Boolean>) {
        val permissionsStatus = resultsMap.values

        // The permanent-denial check runs first, so results that mix granted and permanently
        // denied permissions report onPermanentlyDenied. An empty result map ends in onDenied.
        if (hasPermanentlyDeniedPermission(
                activity,
                resultsMap.keys.toTypedArray(),
                permissionsStatus.toBooleanArray()
            )
        ) {
            onPermanentlyDenied?.invoke()
        } else if (permissionsStatus.isNotEmpty() && permissionsStatus.all { it }) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
        }
    }

    /**
     * A permission counts as permanently denied when it was refused and the system no longer
     * suggests showing a rationale. Matching indices pair keys with values, which relies on the
     * map iterating both in the same order.
     */
    private fun hasPermanentlyDeniedPermission(
        activity: Activity,
        permissions: Array<String>,
        permissionsStatus: BooleanArray
    ) = permissionsStatus.indices
        .any { index ->
            !permissionsStatus[index] &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permissions[index]
                )
        }
}
