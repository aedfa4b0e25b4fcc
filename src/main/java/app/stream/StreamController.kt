package app.stream

/**
 * What runs on the phone while it is mirrored (overlay, dimming, local activity detection); the
 * callback is told of local activity on the phone.
 */
interface StreamController {
    fun setCallback(cb: () -> Unit)

    fun start()

    fun stop()
}
