package api

import android.util.Size

/**
 * The size the screen is captured at, and a smaller preview size; the registered callback runs when
 * the display changes size (e.g. on rotation).
 */
interface ScaleAdjuster {
    fun register(cb: () -> Unit)

    fun unregister()

    fun getSize(): Size

    fun getPreviewSize(): Size
}
