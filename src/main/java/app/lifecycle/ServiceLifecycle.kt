package app.lifecycle

/**
 * Told when the rate-us prompt is answered: rate (start), no (stop), later (destroy).
 */
interface ServiceLifecycle {
    fun onStart(context: android.content.Context)
    fun onStop(context: android.content.Context)
    fun onDestroy(context: android.content.Context)
}
