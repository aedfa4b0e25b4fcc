/*
 * Holds one pointer's position, action and microsecond timestamp; each action carries a fixed
 * integer code.
 */
package app.touch

data class TouchEvent(val x: Int, val y: Int, val action: TouchAction, val timestamp: Long) {
    enum class TouchAction(val code: Int) {
        UP(0),
        DOWN(1),
        MOVE(2),
        CANCEL(3)
    }
}
