package app.lifecycle

import android.content.Context

/** A part that follows the life of a prompt or service: started, stopped, destroyed. */
interface ServiceLifecycle {
    fun onStart(context: Context)
    fun onStop(context: Context)
    fun onDestroy(context: Context)
}
