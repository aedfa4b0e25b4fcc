package com.taldevo.webphone.app.mde.feed.logic.sw_update

/**
 * What the user did on the update banner.
 */
enum class SwUpdateAction {
    Update,
    Dismiss
}
