/*
 * Builds the screen renderer as an ExtendedScreenApi, wiring together the caller's touch listener,
 * scaler, launcher and analytics reporter with the shared ExtendedScreenSession and helpers made
 * from the context. Those helpers are a network optimizer, an intent provider for the extended
 * screen activity, and a resolution finder backed by the device's H.264 decoder capabilities.
 */
package com.taldevo.extended_screen

import android.content.Context
import android.view.MotionEvent
import app.geometry2.Scaler
import app.session.ExtendedScreenSession
import app.touch.TouchApi
import com.taldevo.extended_screen.utils.DecoderCapabilities
import com.taldevo.extended_screen.utils.ExtendedScreenIntentProvider
import com.taldevo.extended_screen.utils.ResolutionFinder
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import network.NetworkOptimizer2
import launcher.ForegroundLauncher

object ExtendedScreenFactory {
    /**
     * Each call builds new helpers, so the decoder capabilities are queried again for every
     * controller, and firstFrameRendered is handed straight to the renderer.
     */
    fun createController(
        context: Context,
        analyticsReporter: GuardedAnalyticsReporter,
        rawTouchListener: TouchApi.RawTouchListener<MotionEvent>,
        scaledPoint: Scaler,
        foregroundLauncher: ForegroundLauncher,
        config: DisplayConfig = DisplayConfig(true, true, true, false),
        firstFrameRendered: () -> Unit
    ): ScreenRenderer = ExtendedScreenApi(
        NetworkOptimizer2(context),
        ExtendedScreenIntentProvider(context),
        foregroundLauncher,
        ExtendedScreenSession,
        rawTouchListener,
        config,
        ResolutionFinder(context, DecoderCapabilities()),
        scaledPoint,
        analyticsReporter,
        firstFrameRendered
    )
}
