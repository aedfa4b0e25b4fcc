package app.stream

/**
 * A part of a mirroring session that runs between start() and stop(); reset() tells it that the
 * user was active on the phone.
 */
interface Lifecycle {
    fun start()

    fun stop()

    fun reset()
}
