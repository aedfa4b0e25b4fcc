package requester

/**
 * Asks for permissions on a page of the app (an ad-hoc page or dialog) and hears the answer:
 * result 1 = granted, 2 = not granted. start() before requestPermissions(); stop() ends listening.
 */
interface PermissionRequester {
    fun start()

    fun stop()

    fun setResultListener(onResultListener: (Int) -> Unit)

    fun requestPermissions(featureId: String, permissions: Array<String>)
}
