/*
 * Converts one MotionEvent into a map from pointer id to touch event. Down and up actions report
 * only the pointer at actionIndex, while move, cancel and outside report every pointer in the
 * event. Moves can be throttled by wall-clock time through setThrottleMillis. The last send time
 * persists between calls, so one instance should track one touch stream.
 */
package app.touch

import android.graphics.Point
import android.view.MotionEvent

class TouchEventProcessor {
    /**
     * Wall-clock time of the last move that passed the throttle; it stays zero until the first
     * move passes.
     */
    private var lastSendTime: Long = 0L
    /**
     * Zero or negative disables throttling, so every move passes.
     */
    private var throttleMillis: Long = 0L

    fun setThrottleMillis(millis: Long) {
        throttleMillis = millis
    }

    fun processEvent(event: MotionEvent): Map<Int, TouchEvent> {
        val targetIndex = event.actionIndex
        val events = mutableMapOf<Int, TouchEvent>()
        val targetIndexId = event.getPointerId(targetIndex)
        // toInt truncates toward zero, so a coordinate of 10.9 becomes 10.
        val rawPoint = Point(event.getX(targetIndex).toInt(), event.getY(targetIndex).toInt())
        // Event time in microseconds
        val eventTime = event.eventTime * 1000
        // Any other masked action, such as hover or scroll, matches no branch and yields an empty
        // map.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                events[targetIndexId] = TouchEvent(
                    x = rawPoint.x,
                    y = rawPoint.y,
                    action = TouchEvent.TouchAction.DOWN,
                    timestamp = eventTime
                )
            }
            MotionEvent.ACTION_MOVE -> {
                // A throttled move returns an empty map, dropping the positions of all pointers
                // for that event.
                if (shouldSend()) {
                    events.putAll(toTouchEvents(event, TouchEvent.TouchAction.MOVE))
                }
            }
            // For ACTION_POINTER_UP only the lifted pointer is reported; the pointers still down
            // get no entry.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                events[targetIndexId] = TouchEvent(
                    x = rawPoint.x,
                    y = rawPoint.y,
                    action = TouchEvent.TouchAction.UP,
                    timestamp = eventTime
                )
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                events.putAll(toTouchEvents(event, TouchEvent.TouchAction.CANCEL))
            }
        }
        return events
    }

    /**
     * With throttleMillis 16 and lastSendTime 1000, a check at 1010 fails and one at 1016 passes
     * and sets lastSendTime to 1016. The gap is measured with System.currentTimeMillis rather than
     * the event time.
     */
    private fun shouldSend(): Boolean {
        if (throttleMillis <= 0L) {
            return true
        }

        val systemCurrentTimeMillis = System.currentTimeMillis()
        return (systemCurrentTimeMillis - lastSendTime >= throttleMillis).also {
            if (it) {
                lastSendTime = systemCurrentTimeMillis
            }
        }
    }

    private fun toTouchEvents(event: MotionEvent, action: TouchEvent.TouchAction): Map<Int, TouchEvent> {
        // Every pointer in the event shares this one timestamp, scaled the same way as in
        // processEvent.
        val eventTime = event.eventTime * 1000
        // Pointer ids are unique within a MotionEvent, so toMap keeps one entry per pointer.
        return (0 until event.pointerCount).map {
            event.getPointerId(it) to TouchEvent(
                x = event.getX(it).toInt(),
                y = event.getY(it).toInt(),
                action = action,
                timestamp = eventTime
            )
        }.toMap()
    }
}
