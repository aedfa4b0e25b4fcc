/*
 * Maps an SwUpdateState to an optional badge and an optional SwUpdateType, returning null for any
 * state not listed, and passes the interval check on to SwUpdateTiming.
 */
package com.taldevo.webphone.app.mde.feed.logic.sw_update

import swupdate.SwUpdateType

fun SwUpdateState.toBadge(): UpdateType? {
    return when (this) {
        SwUpdateState.Suggested -> UpdateType.Suggested
        SwUpdateState.Recommended -> UpdateType.Recommended
        else -> null
    }
}

/**
 * Unlike toBadge, GoodToGo also gets a type here.
 */
fun SwUpdateState.toType(): SwUpdateType? {
    return when (this) {
        SwUpdateState.Suggested -> SwUpdateType.Suggested
        SwUpdateState.Recommended -> SwUpdateType.Recommended
        SwUpdateState.GoodToGo -> SwUpdateType.GoodToGo
        else -> null
    }
}

/**
 * The Kotlin callers' name for [SwUpdateTiming.isIntervalElapsed].
 */
fun isIntervalElapsed(since: Long, now: Long, interval: Long): Boolean =
    SwUpdateTiming.isIntervalElapsed(since, now, interval)
