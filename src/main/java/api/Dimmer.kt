package api

/**
 * Dims the phone's own screen while the PC mirrors it, and brings the system brightness back.
 */
interface Dimmer {
    fun dimScreen()

    fun restoreBrightness()
}
