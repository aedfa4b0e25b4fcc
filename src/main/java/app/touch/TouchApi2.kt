/*
 * Turns raw Android motion events into per-pointer touch events in unscaled coordinates and hands
 * them to one listener. onRawTouch runs the processor, maps each pointer's x and y back through
 * the scaler, then passes the map to sendEvents. Events are ignored until start is called and
 * again after stop. The processor instance is owned here, so its throttle state follows this
 * object's event stream.
 */
package app.touch

import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import app.geometry2.Scaler
import app.log.Logger2
import java.util.Random

class TouchApi2(
    private val scaledPoint: Scaler,
    private val multiTouchProcessor: TouchEventProcessor,
    config: TouchConfig
) : TouchInput {
    private val maxDelayMs = config.maxDelayMs()
    /**
     * Only one listener is held; setting a new one replaces the old, and events arriving with no
     * listener are dropped.
     */
    private var listener: ((Map<Int, TouchEvent>) -> Unit)? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private val random = Random()
    private var started = false

    init {
        // The interval is only computed; the processor's throttle is not set here.
        1.takeIf { config.maxRate() in 1..999 }?.also {
            1_000 / config.maxRate()
        }
    }

    private fun isDelayEnabled(): Boolean = false

    override fun setListener(listener: (Map<Int, TouchEvent>) -> Unit) {
        this.listener = listener
    }

    override fun clearListener() {
        this.listener = null
    }

    override fun onRawTouch(rawEvent: MotionEvent) {
        // Returning before processEvent means events outside start/stop do not advance the
        // processor's throttle clock.
        if (!started) return
        val events = multiTouchProcessor.processEvent(rawEvent)
        Logger2.logTrace(TAG, "onRawTouch: $events")
        // Empty when the action is not handled or a move was throttled, so the listener is not
        // called with an empty map.
        if (events.isEmpty()) {
            Logger2.logTrace(TAG, "onRawTouch: no touch events")
            return
        }

        // Keys stay as pointer ids; only x and y pass through unscaleWidth and unscaleHeight,
        // while action and timestamp are copied unchanged.
        val scaledTouchEvents = events.map { touchEvent ->
            touchEvent.key to TouchEvent(
                x = scaledPoint.unscaleWidth(touchEvent.value.x),
                y = scaledPoint.unscaleHeight(touchEvent.value.y),
                action = touchEvent.value.action,
                timestamp = touchEvent.value.timestamp
            )
        }.toMap()

        Logger2.logTrace(TAG, "onRawTouch, scaled: $scaledTouchEvents")

        sendEvents(scaledTouchEvents)
    }

    private fun startThread() {
        if (!isDelayEnabled()) return

        val newThread = HandlerThread("touchEventThread")
        newThread.start()
        handler = Handler(newThread.looper)
        handlerThread = newThread
    }

    override fun stop() {
        stopThread()
        started = false
    }

    private fun stopThread() {
        if (!isDelayEnabled()) return

        handlerThread?.quit()
        handlerThread = null
        handler = null
    }

    override fun start() {
        startThread()
        started = true
    }

    private fun sendEvents(events: Map<Int, TouchEvent>) {
        Logger2.logTrace(TAG, "sendEvents: $events")
        // On this branch the listener runs synchronously on the thread that called onRawTouch.
        if (!isDelayEnabled()) {
            listener?.invoke(events)
            return
        }

        val result = handler?.post {
            sendEventsDelayed(events)
        }

        // A null handler gives null and a failed post gives false; either way the events go
        // straight to the listener instead of being lost.
        if (result != true) {
            listener?.invoke(events)
        }
    }

    private fun sendEventsDelayed(events: Map<Int, TouchEvent>) {
        Logger2.logTrace(TAG, "sendEvents from delay")
        Thread.sleep(random.nextInt(maxDelayMs).toLong())
        listener?.invoke(events)
    }

    companion object {
        const val TAG = "TouchApi"
    }
}
