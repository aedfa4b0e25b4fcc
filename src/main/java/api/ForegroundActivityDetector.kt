package api

/**
 * Tells whether one of the app's own activities is what the user sees.
 */
interface ForegroundActivityDetector {
    fun isForeground(): Boolean
}
