package app.cursor

data class CursorPoint(val x: Int, val y: Int)
