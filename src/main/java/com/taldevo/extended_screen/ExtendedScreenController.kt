/*
 * Links ExtendedScreenSession to a CursorOverlay. start registers a cursor renderer, a stop
 * callback and an active listener on the session that route to the overlay. stop tells the session
 * the display stopped, removes the mirroring sink, releases the ImageProcessor and drops the
 * overlay. Cursor bitmaps pass through the ImageProcessor's cropBitmap before drawing, and
 * lifecycle, touch and size calls from the activity are forwarded to the session.
 */
package com.taldevo.extended_screen

import android.graphics.Bitmap
import android.view.MotionEvent
import cursor.ImageProcessor
import app.geometry2.Point2
import app.log.Logger2
import org.webrtc.SurfaceViewRenderer
import app.session.ExtendedScreenSession

class ExtendedScreenController(
    private val extendedScreenSession: ExtendedScreenSession,
    private val cursorImage: ImageProcessor,
) {
    /**
     * Null before start and after stop. The cursor and active callbacks use ?. and do nothing
     * while it is null.
     */
    private var view: CursorOverlay? = null

    private fun drawCursorAt(
        point: Point2<Int>,
        bitmap: Bitmap,
        mono: Boolean,
    ) {
        Logger2.logDebug(TAG, "drawCursorAt: $point $bitmap $mono")
        val start = System.currentTimeMillis()
        val x = point.x.toFloat()
        val y = point.y.toFloat()
        // The cropped bitmap arrives in a callback, and the logged time covers the crop. The
        // overlay is read when the callback runs, so a crop that finishes after stop draws
        // nothing.
        cursorImage.cropBitmap(x, y, bitmap, mono) {
            val end = System.currentTimeMillis()
            Logger2.logDebug(TAG, "drawCursorAt time: isMask=$mono time=${end - start}")
            view?.drawCursor(x, y, it)
        }
    }

    private fun hideCursor() {
        Logger2.logDebug(TAG, "hideCursor")
        view?.clear()
    }

    private fun setActive(isActive: Boolean) {
        Logger2.logDebug(TAG, "isActive: $isActive")
        view?.onActiveChanged(isActive = isActive)
    }

    fun pause() {
        Logger2.logDebug(TAG, "pause")
        extendedScreenSession.sendDisplayPaused()
    }

    fun resume() {
        Logger2.logDebug(TAG, "resume")
        extendedScreenSession.sendDisplayResumed()
    }

    fun onSinkAdded(surfaceViewRenderer: SurfaceViewRenderer) {
        Logger2.logDebug(TAG, "sinkAdded")
        extendedScreenSession.setMirroringSink(surfaceViewRenderer)
    }

    fun start(view: CursorOverlay) {
        Logger2.logDebug(TAG, "start")
        this.view = view
        // Cancels any pending crop before new cursor callbacks are installed.
        cursorImage.cancel()
        extendedScreenSession.cursorRenderer = (
            object : ExtendedScreenSession.CursorRenderer {
                override fun draw(
                    point: Point2<Int>,
                    bitmap: Bitmap,
                    mono: Boolean,
                ) {
                    drawCursorAt(point, bitmap, mono)
                }

                override fun hide() {
                    hideCursor()
                }
            }
        )

        // This lambda uses the start parameter, not the field, so it reaches this overlay, whose
        // stop finishes the activity.
        extendedScreenSession.stopDisplayCallback = {
            view.stop()
        }

        extendedScreenSession.displayActiveListener = {
            setActive(it)
        }
    }

    fun stop() {
        Logger2.logDebug(TAG, "stop")
        // The session is told about the stop and loses the sink before the processor is released.
        // The overlay is cleared last.
        extendedScreenSession.sendDisplayStopped()
        extendedScreenSession.removeMirroringSink()
        cursorImage.release()
        view = null
    }

    fun onTouchEvent(ev: MotionEvent) {
        Logger2.logTrace(TAG, "touchEvent: $ev")
        extendedScreenSession.onTouchEvent(ev)
    }

    fun updateSize(size: FrameSize) {
        Logger2.logDebug(TAG, "updateSize: $size")
        extendedScreenSession.notifySizeChanged(size)
    }

    companion object {
        const val TAG = "ExtendedScreenController"
    }
}
