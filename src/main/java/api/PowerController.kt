package api

/**
 * Turns the screen on and dismisses an insecure keyguard; the callback runs once the screen is
 * ready (at once when it already is).
 */
interface PowerController {
    fun wakeAndUnlock(callback: (() -> Unit)?)
}
