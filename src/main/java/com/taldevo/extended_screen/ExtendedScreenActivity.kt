/*
 * Hosts a full-screen activity that shows the remote video in a SurfaceViewRenderer, draws a
 * cursor bitmap on a separate surface, and covers the screen with a black overlay while the
 * display is inactive. Through the CursorOverlay interface, ExtendedScreenController calls back to
 * draw or hide the cursor, toggle the overlay and finish the activity. Touch events and size
 * changes of the cursor surface flow the other way, into the controller. The controller is built
 * in onCreate, connected to this overlay and the renderer in onStart, and stopped and discarded in
 * onStop.
 */
package com.taldevo.extended_screen

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.taldevo.extended_screen.utils.LenovoWakeTracker
import com.taldevo.extended_screen.view.MultiTouchDebugView
import com.taldevo.extended_screen.view.SurfaceBitmapRenderer
import cursor.SurfaceSamplingCursorImage
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import app.session.ExtendedScreenSession
import com.taldevo.webphone.R

class ExtendedScreenActivity :
    androidx.appcompat.app.AppCompatActivity(),
    CursorOverlay {

    private var controller: ExtendedScreenController? = null

    /**
     * Each layout change of the cursor surface reports the view's new width and height to the
     * controller as a FrameSize.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        updateDisplaySize(v.width, v.height)
    }

    private fun updateDisplaySize(width: Int, height: Int) {
        controller?.updateSize(FrameSize(width, height))
    }

    private lateinit var remoteRenderer: SurfaceViewRenderer
    private lateinit var blackOverlay: View
    private lateinit var cursorSurface: SurfaceView
    private lateinit var cursorView: SurfaceBitmapRenderer
    private lateinit var multiTouchDebugView: MultiTouchDebugView

    /**
     * Posts the visibility change with runOnUiThread, since views must be changed on the UI
     * thread. Active hides the overlay; inactive shows it over the video.
     */
    override fun onActiveChanged(isActive: Boolean) {
        runOnUiThread {
            blackOverlay.visibility = if (isActive) View.GONE else View.VISIBLE
        }
    }

    /**
     * The bitmap is stored on the renderer before show, so showing at (x, y) draws the new image.
     */
    override fun drawCursor(x: Float, y: Float, bitmap: Bitmap) {
        cursorView.bitmap = bitmap
        cursorView.show(x, y)
    }

    override fun clear() {
        cursorView.hide()
    }

    override fun stop() {
        finish()
    }

    /**
     * Every touch goes to the controller, and the debug view also gets it only when the session's
     * cursor-visible flag is set. Returning true without calling super consumes the event, so the
     * normal view-hierarchy dispatch never runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        controller?.onTouchEvent(ev)
        if (ExtendedScreenSession.isCursorVisible) {
            multiTouchDebugView.dispatchTouchEvent(ev)
        }
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On this check the activity finishes before any view or controller is set up, so
        // controller stays null.
        if (LenovoWakeTracker.isRecentLenovoDevice()) {
            finish()
            return
        }

        // Below API level UPSIDE_DOWN_CAKE the orientation is forced to landscape. From that level
        // on, the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // WindowCompat.setDecorFitsSystemWindows allows the app to draw beyond the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // WindowInsetsControllerCompat provides compatibility for hiding the system bars
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            window.decorView,
        )
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Set the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays. It is
        // added only when the session reports it is enabled.
        if (ExtendedScreenSession.isEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(R.layout.activity_extended_screen_activity)

        multiTouchDebugView = requireViewById<MultiTouchDebugView>(R.id.multiTouchDebugView)
        // The debug view stays at its layout visibility unless the cursor-visible flag is set. The
        // same flag gates touch forwarding in dispatchTouchEvent.
        if (ExtendedScreenSession.isCursorVisible) {
            multiTouchDebugView.visibility = View.VISIBLE
        }

        remoteRenderer = requireViewById<SurfaceViewRenderer>(R.id.fullscreenVideoView)
        cursorSurface = requireViewById<SurfaceView>(R.id.cursorView)
        blackOverlay = requireViewById<View>(R.id.blackOverlay)

        cursorView = SurfaceBitmapRenderer(cursorSurface)

        // The same type is used for matching and mismatching orientation, so the video always fits
        // inside the view without cropping.
        val scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT
        remoteRenderer.setScalingType(scalingType, scalingType)
        remoteRenderer.setEnableHardwareScaler(true)
        // The renderer is wrapped as the controller's ImageProcessor, which crops the cursor
        // bitmaps before they are drawn.
        val imageProvider = SurfaceSamplingCursorImage(remoteRenderer)
        controller = ExtendedScreenController(ExtendedScreenSession, imageProvider)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records a timestamp on every destroy, including the early finish from onCreate.
        LenovoWakeTracker.recordTimestamp()
    }

    override fun onPause() {
        super.onPause()
        controller?.pause()
    }

    override fun onResume() {
        super.onResume()
        controller?.resume()
    }

    override fun onStart() {
        super.onStart()
        // start hands this activity to the controller as its CursorOverlay and installs the
        // session callbacks. The video renderer is then registered as the mirroring sink.
        controller?.start(this)
        controller?.onSinkAdded(remoteRenderer)
        cursorSurface.addOnLayoutChangeListener(layoutChangeListener)
        // The listener only fires on later layout changes, so the renderer's current size is
        // pushed once here. Before the first layout pass this can be 0 by 0.
        updateDisplaySize(remoteRenderer.width, remoteRenderer.height)
    }

    override fun onStop() {
        super.onStop()
        // The listener is removed before the controller stops, so late layout callbacks cannot
        // reach it. Setting controller to null turns every later controller call in this activity
        // into a no-op.
        cursorSurface.removeOnLayoutChangeListener(layoutChangeListener)
        controller?.stop()
        controller = null
    }

    companion object {
        const val TAG = "ExtendedScreenActivity"
    }
}
