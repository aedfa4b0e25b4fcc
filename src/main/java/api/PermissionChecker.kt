package api

/**
 * Waits, between start() and stop(), for a permission to be granted and then runs the callback
 * given to checkPermission.
 */
interface PermissionChecker {
    fun checkPermission(cb: () -> Unit)

    fun start()

    fun stop()
}
