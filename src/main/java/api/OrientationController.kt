package api

/**
 * Turns the phone's screen between portrait and landscape.
 */
interface OrientationController {
    fun toggle()
}
