package cursor

/**
 * A cursor position as the PC sends it, in the PC's reference coordinates (not yet scaled to the
 * phone's screen).
 */
data class Move(val x: Int, val y: Int)
