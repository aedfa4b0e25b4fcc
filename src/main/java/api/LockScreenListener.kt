package api

/**
 * Follows the screen going off (the phone locks) between start() and stop().
 */
interface LockScreenListener {
    fun isKeyguardSecure(): Boolean

    /** Runs each time the screen goes off. */
    fun setPendingCallback(cb: () -> Unit)

    fun start()

    fun stop()
}
