package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.log.Logger2

/**
 * Follows the whole app (all its activities together) coming to the foreground and going to the
 * background. MainActivity starts it on every onStart; it registers once per process.
 */
object AppLifecycleObserver : DefaultLifecycleObserver {
    private const val TAG = "AppLifecycleObserver"
    private var started = false

    fun start() {
        if (started) {
            return
        }
        started = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger2.logDebug(TAG, "app in foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger2.logDebug(TAG, "app in background")
    }
}
