package app.cursor

data class CursorSize(val width: Int, val height: Int)
