package api

/**
 * Tells its callbacks when someone uses the phone itself (touches it or picks it up).
 */
interface PhysicalInteractionDetector {
    fun register(cb: () -> Unit)

    fun unregister(cb: () -> Unit)
}
