package com.taldevo.webphone.app.mde.feed.logic.sw_update

import com.taldevo.utils.EventBus

/**
 * The one place the update state is published; the repository and the debug menu hand new states
 * here, and the feed and settings screens subscribe to it.
 */
object SwUpdateObserver {
    val swUpdateState = EventBus<SwUpdateState?>()

    fun onUpdateState(state: SwUpdateState?) {
        swUpdateState.publish(state)
    }
}
