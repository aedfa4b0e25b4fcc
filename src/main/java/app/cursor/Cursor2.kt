package app.cursor

/**
 * The PC's cursor image: bitmapData holds size.width * size.height ARGB_8888 pixels; mask marks a
 * monochrome cursor that is drawn inverted against what lies beneath it. The hotspot is the pixel
 * of the image that sits on the pointer position.
 */
class Cursor2(
    val hotspot: CursorPoint,
    val size: CursorSize,
    val mask: Boolean,
    val bitmapData: ByteArray,
)
