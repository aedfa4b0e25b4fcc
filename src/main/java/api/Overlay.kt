package api

import android.view.View

/**
 * The app's small window over other apps; it carries the window settings (brightness, orientation)
 * and sees the local touches while mirroring runs.
 */
interface Overlay {
    fun start()

    fun stop()

    /** Null while the window is not shown. */
    fun getView(): View?
}
