/*
 * Connects a cursor detection window, a Boolean setting observer and the shared event bus to the
 * ControlController callbacks. start subscribes to the bus and creates the window. setScreenEdge
 * then listens to the setting and shows the window at an edge, while reset undoes that, and stop
 * tears everything down and clears both listeners. Window exits are forwarded to the scale
 * listener with the mouse Y ratio. A local stop request from the bus reports the UI mode, and a
 * true setting value reports the other mode.
 */
package com.taldevo.universal_control

import app.log.Logger2
import com.taldevo.universal_control.view.CursorDetectionArea
import com.taldevo.universal_control.view.CursorDetectionAreaFactory
import kotlinx.coroutines.Job

class UniversalControlApi(
    private val cursorViewFactory: CursorDetectionAreaFactory,
    private val multiControlState: SystemSettingObserver<Boolean>,
    private val universalControlEventBus: UniversalControlEventBus,
) : ControlController {
    private var controlWindow: CursorDetectionArea? = null
    private var job: Job? = null

    private var onMouseLeave: ((d: Double) -> Unit)? = null
    override fun setScaleListener(onMouseLave: (d: Double) -> Unit) {
        Logger2.logDebug(TAG, "registerOnMouseLeave")
        this.onMouseLeave = onMouseLave
    }

    private var onStop: ((mode: ControlMode) -> Unit)? = null
    override fun setModeListener(onStop: (mode: ControlMode) -> Unit) {
        Logger2.logDebug(TAG, "registerOnStop")
        this.onStop = onStop
    }

    override fun reset() {
        Logger2.logDebug(TAG, "stopControl")
        multiControlState.stopListening()
        controlWindow?.hide()
        universalControlEventBus.events.publish(UniversalControlEventBus.UniversalControlEvent.ControlStopped)
    }
    override fun setScreenEdge(edge: ScreenEdge) {
        Logger2.logDebug(TAG, "startControl: $edge")
        // Reassigned on every call so the observer reports to this instance; a false value is
        // ignored by handleStopMouseOut.
        multiControlState.onValueChanged = { isActive -> handleStopMouseOut(isActive) }
        multiControlState.startListening()
        // Does nothing if start has not created the window yet, though listening and the
        // ControlStarted event still happen.
        controlWindow?.show(edge)
        universalControlEventBus.events.publish(UniversalControlEventBus.UniversalControlEvent.ControlStarted)
    }

    override fun start() {
        initEventsHandler()
        controlWindow = cursorViewFactory.create()
        controlWindow?.exitCallback = { mouseYRatio ->
            Logger2.logDebug(TAG, "onMouseLeave $mouseYRatio")
            onMouseLeave?.invoke(mouseYRatio)
        }
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        universalControlEventBus.events.publish(UniversalControlEventBus.UniversalControlEvent.ControlStopped)
        // Cancelling the subscription ends handling of LocalStopRequested; the listeners are then
        // nulled so any later callbacks do nothing.
        job?.cancel()
        controlWindow?.exitCallback = null
        controlWindow?.hide()
        controlWindow = null
        onMouseLeave = null
        onStop = null
    }

    private fun handleStopLocal() {
        Logger2.logDebug(TAG, "handleStopLocal")
        onStop?.invoke(ControlMode.UI)
    }

    private fun handleStopMouseOut(isTriggered: Boolean) {
        Logger2.logDebug(TAG, "handleStopMouseOut: $isTriggered")
        if (!isTriggered) return
        onStop?.invoke(ControlMode.SAMSUNG_MULTI_CONTROL)
    }

    private fun initEventsHandler() {
        Logger2.logDebug(TAG, "initEventsHandler")
        job = universalControlEventBus.events.subscribe { event ->
            when (event) {
                UniversalControlEventBus.UniversalControlEvent.LocalStopRequested -> {
                    handleStopLocal()
                }
                else -> {
                    // Not handled
                }
            }
        }
    }
    companion object {
        const val TAG = "UniversalControlApi"
    }
}
