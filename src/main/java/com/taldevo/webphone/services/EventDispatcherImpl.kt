/*
 * Holds at most one RenderEvent listener: register passes each event to it at once, and unregister
 * clears it so later events are dropped.
 */
package com.taldevo.webphone.services

class EventDispatcherImpl : SubscriptionHandle {
    var eventListener: ((RenderEvent) -> Unit)? = null

    override fun register(event: RenderEvent) {
        eventListener?.invoke(event)
    }

    override fun setListener(listener: ((RenderEvent) -> Unit)?) {
        this.eventListener = listener
    }

    override fun unregister() {
        eventListener = null
    }
}
