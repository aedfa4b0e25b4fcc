/*
 * Produces a cursor image showing the video surface beneath the cursor, inverted and clipped to
 * the cursor's shape. For mask cursors, cropBitmap sizes reusable bitmaps to the cursor and maps
 * its position into surface pixels. It then asks PixelCopy to copy that region, and the callback
 * composes the result on a background thread. cancel starts that thread and must run before mask
 * requests can complete; release stops the thread and recycles every bitmap.
 */
package cursor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import app.log.Logger2
import com.taldevo.utils.removeFirstN
import org.webrtc.SurfaceViewRenderer

class SurfaceSamplingCursorImage(
    private val surface: SurfaceViewRenderer
) : ImageProcessor {

    companion object {
        const val TAG = "SurfaceSamplingCursorImage"
        /**
         * Number of outgrown result bitmaps left unrecycled in recycleCache after a size change.
         */
        const val KEEP_COUNT = 3
    }

    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null
    private var surfaceBitmap: Bitmap? = null
    /**
     * Composite handed to callers and reused; its pixels are overwritten on each successful copy.
     */
    private var resultBitmap: Bitmap? = null
    private val invertPaint: Paint = Paint()
    private val maskPaint: Paint = Paint()
    private val cursorRect: Rect = Rect()
    /**
     * Replaced result bitmaps, oldest first, kept alive because callers may still hold them.
     */
    private val recycleCache: MutableList<Bitmap> = ArrayList()

    init {
        // Maps each colour channel c to 255 - c and keeps alpha, so a red value of 200 becomes 55.
        invertPaint.colorFilter = ColorMatrixColorFilter(
            floatArrayOf(
                -1.0f,
                0.0f,
                0.0f,
                0.0f,
                255.0f,
                0.0f,
                -1.0f,
                0.0f,
                0.0f,
                255.0f,
                0.0f,
                0.0f,
                -1.0f,
                0.0f,
                255.0f,
                0.0f,
                0.0f,
                0.0f,
                1.0f,
                0.0f
            )
        )
        // DST_IN keeps the destination (the inverted capture) only where the cursor has alpha,
        // scaled by that alpha.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private fun clearRecycleCache(keepCount: Int) {
        Logger2.logDebug(TAG, "clearRecycleCache, keep: $keepCount")
        // Recycles the oldest entries beyond keepCount: with 5 cached and keepCount 3, the first 2
        // are removed and recycled.
        recycleCache.removeFirstN(recycleCache.size - keepCount).forEach { recycle -> recycle.recycle() }
        Logger2.logDebug(TAG, "clearRecycleCache, left: ${recycleCache.size}")
    }

    private fun composeCursor(cursorBitmap: Bitmap, captureBitmap: Bitmap): Bitmap {
        // Without a result bitmap, the plain cursor is returned.
        val current = resultBitmap ?: return cursorBitmap
        val canvas = Canvas(current)
        // Wipes the previous frame, since the bitmap is reused.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(captureBitmap, 0f, 0f, invertPaint)
        canvas.drawBitmap(cursorBitmap, 0f, 0f, maskPaint)
        return current
    }

    private fun isSameSize(bitmap1: Bitmap?, bitmap2: Bitmap): Boolean {
        return bitmap1 != null && bitmap1.width == bitmap2.width && bitmap1.height == bitmap2.height
    }

    private fun updateBitmaps(bitmap: Bitmap) {
        Logger2.logDebug(TAG, "updateBitmap")
        if (!isSameSize(surfaceBitmap, bitmap)) {
            Logger2.logDebug(TAG, "updateBitmap surface: new bitmap ${bitmap.width}:${bitmap.height}")
            // The old copy target is recycled at once because only result bitmaps are handed out.
            surfaceBitmap?.recycle()
            surfaceBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        }

        if (!isSameSize(resultBitmap, bitmap)) {
            Logger2.logDebug(TAG, "updateBitmap result: new bitmap ${bitmap.width}:${bitmap.height}")
            clearRecycleCache(KEEP_COUNT) // keep only 3 before adding new (right before new is working on it)
            resultBitmap?.let {
                recycleCache.add(it)       // add to cache but do not recycle, will be recycled later when accumulating 3 entries
            }

            resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        }
    }

    private fun updateCursorRect(x: Float, y: Float, bitmap: Bitmap) {
        // Converts view coordinates to surface buffer pixels: with a 1920-wide buffer in a
        // 960-wide view, scaleX is 2, x = 100 maps to 200, and a 32-pixel cursor spans 64 pixels.
        val scaleX = surface.holder.surfaceFrame.width().toFloat() / surface.width.toFloat()
        val scaleY = surface.holder.surfaceFrame.height().toFloat() / surface.height.toFloat()
        val cursorX = (scaleX * x).toInt()
        val cursorY = (scaleY * y).toInt()
        val cursorRight = cursorX + (scaleX * bitmap.width.toFloat()).toInt()
        val cursorBottom = cursorY + (scaleY * bitmap.height.toFloat()).toInt()
        cursorRect.set(cursorX, cursorY, cursorRight, cursorBottom)
    }

    /**
     * Starts the thread whose handler receives PixelCopy results; until it runs, cropBitmap drops
     * mask requests with no callback.
     */
    override fun cancel() {
        val thread = HandlerThread("image_save")
        thread.start()
        handler = Handler(thread.looper)
        handlerThread = thread
    }

    override fun cropBitmap(
        x: Float,
        y: Float,
        cursorBitmap: Bitmap,
        isMask: Boolean,
        onResult: (Bitmap) -> Unit
    ) {

        Logger2.logDebug(TAG, "getImage")
        // Non-mask cursors are returned synchronously, without sampling.
        if (!isMask) {
            Logger2.logDebug(TAG, "getImage: done non-mask")
            onResult.invoke(cursorBitmap)
            return
        }

        // Bitmaps and rect are resized before the handler check, even when the request is then
        // dropped.
        updateBitmaps(cursorBitmap)
        updateCursorRect(x, y, cursorBitmap)

        val workingHandler = handler ?: return
        val currentSurfaceBitmap = surfaceBitmap ?: return
        // PixelCopy scales the cursorRect region into the cursor-sized bitmap, and the callback
        // runs on the handler thread; a failed copy yields no result.
        PixelCopy.request(
            surface,
            cursorRect,
            currentSurfaceBitmap,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    Logger2.logDebug(TAG, "getImage: done mask")
                    onResult.invoke(composeCursor(cursorBitmap, currentSurfaceBitmap))
                }
            },
            workingHandler
        )
    }

    override fun release() {
        handlerThread?.quit()
        handlerThread = null
        handler = null
        surfaceBitmap?.recycle()
        surfaceBitmap = null
        resultBitmap?.recycle()
        resultBitmap = null
        // keepCount 0 recycles every cached result.
        clearRecycleCache(0)
    }
}
