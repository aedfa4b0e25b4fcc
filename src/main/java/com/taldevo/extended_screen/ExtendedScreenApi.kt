/*
 * Implements ScreenRenderer by forwarding streaming-side calls to an ExtendedScreenSession.
 * getState configures the session and launches the intent from the intent provider; pause and stop
 * undo that setup. clampSize picks a supported resolution, and getFps later reports that
 * resolution's fps. Touches from the session go to the raw touch listener, with one analytics
 * event for the first touch after each getState. Cursor draws are passed to the session only when
 * the config allows a visible cursor.
 */
package com.taldevo.extended_screen

import android.graphics.Bitmap
import android.view.MotionEvent
import com.taldevo.extended_screen.utils.ResolutionConfig
import com.taldevo.extended_screen.utils.ResolutionFinder
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.utils.IntentProvider
import touch.ScreenTouchType
import app.geometry2.Point2
import app.geometry2.Scaler
import launcher.ForegroundLauncher
import app.log.Logger2
import network.NetworkOptimizer
import org.webrtc.SurfaceViewRenderer
import app.session.ExtendedScreenSession
import app.touch.TouchApi

class ExtendedScreenApi(
    private val networkOptimizer: NetworkOptimizer,
    private val intentProvider: IntentProvider,
    private val foregroundLauncher: ForegroundLauncher,
    private val extendedScreenSession: ExtendedScreenSession,
    private val rawTouchListener: TouchApi.RawTouchListener<MotionEvent>,
    private val config: DisplayConfig,
    private val resolutionFinder: ResolutionFinder,
    private val scaledPoint: Scaler,
    private val analyticsReporter: GuardedAnalyticsReporter,
    private val firstFrameRenderedInvoke: () -> Unit,
) : ScreenRenderer {
    /**
     * Set by clampSize. While it is null, getFps falls back to DEFAULT_FPS.
     */
    private var selectedMode: ResolutionConfig? = null

    /**
     * Set by getState and cleared by the first handled touch, so at most one ExtendedScreenTouch
     * event is tracked per getState.
     */
    private var firstTouchPending = false

    override fun setIsDisplayActive(isActive: Boolean) {
        Logger2.logDebug(TAG, "setIsDisplayActive: $isActive")
        extendedScreenSession.setDisplayActive(isActive)
        // Active installs handleTouchEvent as the session's touch listener; inactive removes it.
        // Touches while inactive therefore reach neither the raw listener nor analytics.
        if (isActive) {
            Logger2.logDebug(TAG, "setIsDisplayActive: setOnTouchEventListener")
            extendedScreenSession.setTouchListener(::handleTouchEvent)
        } else {
            Logger2.logDebug(TAG, "setIsDisplayActive: removeOnTouchListener")
            extendedScreenSession.clearTouchListener()
        }
    }

    override fun start() {
        firstFrameRenderedInvoke.invoke()
    }

    override fun setSink(sink: VideoSource2.SinkCallback<SurfaceViewRenderer>?) {
        Logger2.logDebug(TAG, "setOnSinkListener")
        extendedScreenSession.mirroringSinkAdapter = sink
    }

    override fun setStateListener(onCommand: (StreamAction) -> Unit) {
        Logger2.logDebug(TAG, "registerEventOnCommand")
        extendedScreenSession.displayStateListener = onCommand
    }

    /**
     * Arms first-touch tracking and optimizes the network if configured. It then installs the
     * touch and size listeners, copies the secure-window and show-touch settings into the session
     * and launches the intent. It always returns Running.
     */
    override fun getState(): StreamState {
        Logger2.logDebug(TAG, "startDisplay, optimize: ${config.isOptimize()}")
        firstTouchPending = true

        if (config.isOptimize()) {
            networkOptimizer.optimize()
        }

        extendedScreenSession.setTouchListener {
            handleTouchEvent(it)
        }

        // The secure-window setting becomes the session's enabled flag, which the activity reads
        // in onCreate to decide on FLAG_SECURE.
        extendedScreenSession.setDisplayEnabled(config.isSecureWindow())
        extendedScreenSession.setCursorShown(config.getShowTouch())

        // Each size the session reports is copied into the Scaler.
        extendedScreenSession.sizeListener = {
            scaledPoint.setSize(it.width, it.height)
        }

        val intent = intentProvider.createIntent()
        foregroundLauncher.launch(intent)
        return StreamState.Running
    }

    override fun getFps(): Int {
        Logger2.logDebug(TAG, "getFps, selected: $selectedMode")
        // Example: before any clampSize call this returns DEFAULT_FPS, 60.
        val fps = selectedMode?.fps ?: DEFAULT_FPS
        Logger2.logDebug(TAG, "getFps, fps: $fps")
        return fps
    }

    override fun pause() {
        Logger2.logDebug(TAG, "endDisplay, optimize: ${config.isOptimize()}")

        // deoptimize is gated by the same isOptimize check that gated optimize in getState.
        if (config.isOptimize()) {
            networkOptimizer.deoptimize()
        }

        extendedScreenSession.sizeListener = null
        extendedScreenSession.clearTouchListener()

        extendedScreenSession.stopDisplay()
    }

    /**
     * Only logs. The Scaler's size is set through the sizeListener installed in getState.
     */
    override fun setSize(size: FrameSize) {
        Logger2.logDebug(TAG, "setDisplaySize, size: w ${size.width} h ${size.height}")
    }

    /**
     * Asks the finder for the best mode for the offered size at DEFAULT_FPS and remembers it for
     * getFps. The returned size is the mode's resolution, not the offer.
     */
    override fun clampSize(offer: FrameSize): FrameSize {
        Logger2.logDebug(TAG, "offerDisplaySize: $offer")
        val bestResolution = resolutionFinder.getBestResolution(offer, DEFAULT_FPS)
        selectedMode = bestResolution
        Logger2.logDebug(TAG, "offerDisplaySize, offered (aligned): $bestResolution")
        return bestResolution.resolution
    }

    /**
     * Only logs; the cursor type does not change anything here.
     */
    override fun setCursorType(cursorType: CursorType) {
        Logger2.logDebug(TAG, "changeCursor: $cursorType")
    }

    override fun onLocationChanged(
        point: Point2<Int>,
        cursor: Bitmap,
        mono: Boolean,
    ) {
        Logger2.logDebug(TAG, "onLocationChanged")
        if (config.getCursorVisible()) {
            extendedScreenSession.drawCursor(point, cursor, mono)
        }
    }

    override fun onReady() {
        Logger2.logDebug(TAG, "onHide")
        extendedScreenSession.hideCursor()
    }

    /**
     * Runs all of pause's teardown, then also removes the display state listener set by
     * setStateListener.
     */
    override fun stop() {
        pause()
        extendedScreenSession.displayStateListener = null
    }

    /**
     * The first touch after getState sends one analytics event before forwarding. Every touch,
     * including that one, is passed to the raw listener.
     */
    private fun handleTouchEvent(ev: MotionEvent) {
        if (firstTouchPending) {
            firstTouchPending = false
            analyticsReporter.trackEvent(ScreenTouchType.ExtendedScreenTouch.getDescription())
        }
        rawTouchListener.onRawTouch(ev)
    }

    companion object {
        const val TAG = "ExtendedScreenApi"
        const val DEFAULT_FPS = 60
    }
}
