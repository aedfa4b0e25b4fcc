package app.cursor

import android.content.Context
import android.graphics.Bitmap
import app.geometry2.Point2
import app.geometry2.Scaler
import app.log.Logger2
import com.taldevo.extended_screen.ScreenRenderer
import cursor.Move
import java.nio.ByteBuffer

/**
 * Draws the PC's cursor through the extended screen's renderer. Positions come in the PC's
 * reference coordinates and are scaled to the screen with the scaler that the screen keeps sized;
 * the image is placed so that its hotspot lies on the position.
 */
class CursorServiceApi(
    private val context: Context,
    private val scaler: Scaler,
    private val screenRenderer: ScreenRenderer,
) : CursorOverlay {
    private var cursor: Cursor2? = null
    private var bitmap: Bitmap? = null
    private var location: Move? = null
    private var visible = true

    @Synchronized
    override fun setCursor(identifier: String, cursor: Cursor2) {
        Logger2.logDebug(TAG, "setCursor: $identifier ${cursor.size} mask=${cursor.mask}")
        this.cursor = cursor
        bitmap = toBitmap(cursor)
        draw()
    }

    @Synchronized
    override fun moveTo(move: Move) {
        location = move
        draw()
    }

    @Synchronized
    override fun show() {
        visible = true
        draw()
    }

    @Synchronized
    override fun hide() {
        visible = false
        screenRenderer.onReady()
    }

    @Synchronized
    override fun stop() {
        cursor = null
        bitmap = null
        location = null
        screenRenderer.onReady()
    }

    private fun draw() {
        val cursor = cursor ?: return
        val bitmap = bitmap ?: return
        val location = location ?: return
        if (!visible) return
        val point = Point2(
            scaler.scaleWidth(location.x) - cursor.hotspot.x,
            scaler.scaleHeight(location.y) - cursor.hotspot.y,
        )
        screenRenderer.onLocationChanged(point, bitmap, cursor.mask)
    }

    private fun toBitmap(cursor: Cursor2): Bitmap? {
        val width = cursor.size.width
        val height = cursor.size.height
        if (width <= 0 || height <= 0 || cursor.bitmapData.size < width * height * 4) {
            Logger2.logWarn(TAG, "setCursor: no image for size $width x $height, ${cursor.bitmapData.size} bytes")
            return null
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            copyPixelsFromBuffer(ByteBuffer.wrap(cursor.bitmapData, 0, width * height * 4))
        }
    }

    companion object {
        const val TAG = "CursorServiceApi"
    }
}
