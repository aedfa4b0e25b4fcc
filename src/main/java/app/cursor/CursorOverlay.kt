package app.cursor

import cursor.Move

/**
 * What the cursor RPC service drives: the PC's cursor shown over the phone's screen.
 */
interface CursorOverlay {
    fun setCursor(identifier: String, cursor: Cursor2)

    fun moveTo(move: Move)

    fun show()

    fun hide()

    fun stop()
}
