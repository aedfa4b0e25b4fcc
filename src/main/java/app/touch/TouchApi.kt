package app.touch

/**
 * What the touch RPC service drives: batches of the phone's touch events (scaled to the PC's
 * reference coordinates, keyed by pointer id) go to the listener while started.
 */
interface TouchApi {

    fun interface RawTouchListener<T> {
        fun onRawTouch(rawEvent: T)
    }

    fun setListener(listener: (Map<Int, TouchEvent>) -> Unit)

    fun clearListener()

    fun start()

    fun stop()
}
