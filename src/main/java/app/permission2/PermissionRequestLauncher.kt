package app.permission2

/** Asks the user for runtime permissions (the system dialog) and reports the answer. */
interface PermissionRequestLauncher {
    fun arePermissionsGranted(permissions: List<String>): Boolean

    /**
     * Requests the permissions not yet granted; onGranted runs at once when all are granted, and
     * onPermanentlyDenied when a permission can no longer be asked for.
     */
    fun requestPermissions(
        permissions: List<String>,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
        onPermanentlyDenied: (() -> Unit)? = null,
    )
}
