package app.stream

/**
 * Screen mirroring of the current session as the RPC services drive it: capture size and rate,
 * start (after the user allowed screen capture) and stop, the video offset, and the callbacks
 * that tell whether the capture permission is needed or was refused.
 */
interface ScreenSession {
    /** The outcome of a start or stop: success and, on failure, why. */
    fun interface StatusCallback {
        fun onResult(success: Boolean, reason: String)
    }

    fun interface ActionCallback {
        fun onAction()
    }

    fun configure(width: Int, height: Int, fps: Int)

    fun isActive(): Boolean

    fun startRecording(width: Int, height: Int, fps: Int, callback: StatusCallback?)

    fun setOffset(x: Int, y: Int)

    fun bindCallbacks(requiredCallback: ActionCallback, maybeRequiredCallback: ActionCallback, rejectedCallback: ActionCallback)

    /** Stops mirroring; the result goes to [statusCallback]. */
    fun setListener(statusCallback: StatusCallback?)

    fun release()
}
