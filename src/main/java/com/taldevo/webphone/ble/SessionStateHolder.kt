package com.taldevo.webphone.ble

import com.taldevo.utils.EventBus

/**
 * Shared state holder for the BLE session state.
 */
object SessionStateHolder {
    /**
     * One process-wide bus; every caller of getState receives this same instance.
     */
    private val state: EventBus<SessionState> = EventBus()

    fun getState(): EventBus<SessionState> {
        return state
    }

    sealed class SessionState {
        object Stopped : SessionState()
        object Started : SessionState()
    }
}
