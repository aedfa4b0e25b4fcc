/*
 * Holds a single process-wide bus of control lifecycle events, published by the control API and
 * subscribed to for local stop requests.
 */
package com.taldevo.universal_control

import com.taldevo.utils.EventBus

object UniversalControlEventBus {
    sealed class UniversalControlEvent {
        object ControlStarted: UniversalControlEvent()
        object LocalStopRequested: UniversalControlEvent()
        object ControlStopped: UniversalControlEvent()
    }
    val events: EventBus<UniversalControlEvent> =
        EventBus()
}
