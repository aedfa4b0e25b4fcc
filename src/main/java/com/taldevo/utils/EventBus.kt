/*
 * Broadcasts values through a MutableSharedFlow that has no replay and no buffer, so a subscriber
 * that starts after a publish never receives that value from the flow and can only read it from
 * latestValue.
 */
package com.taldevo.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventBus<T>(private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) {
    var latestValue: T? = null
        private set
    private val flow = MutableSharedFlow<T>()

    fun publish(value: T) {
        latestValue = value
        // Each publish emits in its own coroutine, so on a multi-threaded dispatcher two publishes
        // may reach collectors in either order.
        GlobalScope.launch(defaultDispatcher) {
            flow.emit(value)
        }
    }

    /**
     * Returns the collecting Job; cancelling it is the only way to unsubscribe.
     */
    fun subscribe(
        dispatcher: CoroutineDispatcher = this.defaultDispatcher,
        eventHandler: (T) -> Unit
    ) =
        GlobalScope.launch(dispatcher) {
            flow.asSharedFlow().collect { event ->
                eventHandler(event)
            }
        }
}
