/*
 * Process-wide hub that links the extended-screen view side with the streaming side through
 * nullable callbacks. View code calls entry points such as setMirroringSink, onTouchEvent or
 * sendDisplayPaused, and each one forwards to whatever listener the other side has stored in a
 * property. A call made while its listener is null is dropped silently. Because this is a
 * singleton, listeners stay registered until they are replaced or cleared.
 */
package app.session

import android.graphics.Bitmap
import android.view.MotionEvent
import app.geometry2.Point2 as Point
import app.log.Logger2
import com.taldevo.extended_screen.FrameSize
import com.taldevo.extended_screen.StreamAction
import com.taldevo.extended_screen.VideoSource2
import org.webrtc.SurfaceViewRenderer

object ExtendedScreenSession {
    const val TAG = "ExtendedScreenSession"

    /**
     * Written only by the sink setters here.
     */
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var touchListener: ((MotionEvent) -> Unit)? = null
    /**
     * Told when a renderer is attached, through onSinkSet, and when it is removed, through
     * onReady.
     */
    var mirroringSinkAdapter: VideoSource2.SinkCallback<SurfaceViewRenderer>? = null
    var cursorRenderer: CursorRenderer? = null
    var stopDisplayCallback: (() -> Unit)? = null
    var displayActiveListener: ((Boolean) -> Unit)? = null
    var displayStateListener: ((StreamAction) -> Unit)? = null
    var sizeListener: ((FrameSize) -> Unit)? = null

    /**
     * These two flags are only stored here; changing them notifies no listener.
     */
    var isEnabled = true
    var isCursorVisible = false

    /**
     * Implemented by whatever draws the remote cursor; hideCursor and drawCursor delegate to it
     * unchanged.
     */
    interface CursorRenderer {
        fun hide()
        fun draw(position: Point<Int>, image: Bitmap, visible: Boolean)
    }

    /**
     * The stored renderer is cleared before the adapter's onReady runs.
     */
    fun removeMirroringSink() {
        Logger2.logDebug(TAG, "removeMirroringSink")
        remoteRenderer = null
        mirroringSinkAdapter?.onReady()
    }

    fun setMirroringSink(remoteRenderer: SurfaceViewRenderer) {
        Logger2.logDebug(TAG, "setMirroringSink")
        this.remoteRenderer = remoteRenderer
        mirroringSinkAdapter?.onSinkSet(remoteRenderer)
    }

    fun stopDisplay() {
        Logger2.logDebug(TAG, "stopDisplay")
        stopDisplayCallback?.invoke()
    }

    fun notifySizeChanged(size: FrameSize) {
        Logger2.logDebug(TAG, "updateRemoteRendererSize")
        sizeListener?.invoke(size)
    }

    fun setCursorShown(shown: Boolean) {
        isCursorVisible = shown
    }

    fun setDisplayEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun hideCursor() {
        Logger2.logDebug(TAG, "hideCursor")
        cursorRenderer?.hide()
    }

    fun drawCursor(point: Point<Int>, bitmap: Bitmap, visible: Boolean) {
        cursorRenderer?.draw(point, bitmap, visible)
    }

    fun onTouchEvent(motionEvent: MotionEvent) {
        Logger2.logDebug(TAG, "onTouchEvent")
        touchListener?.invoke(motionEvent)
    }

    /**
     * Only one touch listener is held, so setting a new one replaces the previous one.
     */
    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        touchListener = listener
    }

    fun clearTouchListener() {
        touchListener = null
    }

    /**
     * The three send methods map to StreamAction Pause, Resume and Stop, all delivered to the
     * single displayStateListener.
     */
    fun sendDisplayPaused() {
        Logger2.logDebug(TAG, "sendDisplayPaused")
        displayStateListener?.invoke(StreamAction.Pause)
    }

    fun sendDisplayResumed() {
        Logger2.logDebug(TAG, "sendDisplayResumed")
        displayStateListener?.invoke(StreamAction.Resume)
    }

    fun sendDisplayStopped() {
        Logger2.logDebug(TAG, "sendDisplayStopped")
        displayStateListener?.invoke(StreamAction.Stop)
    }

    /**
     * Goes to displayActiveListener, which is separate from displayStateListener.
     */
    fun setDisplayActive(active: Boolean) {
        Logger2.logDebug(TAG, "setDisplayActive: $active")
        displayActiveListener?.invoke(active)
    }
}
