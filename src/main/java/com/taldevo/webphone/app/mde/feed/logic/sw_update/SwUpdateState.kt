package com.taldevo.webphone.app.mde.feed.logic.sw_update

/**
 * The update status the backend's config answer gives in `versionStatus`. Required and Critical
 * are forced updates: the feed shows them as a blocking banner.
 */
enum class SwUpdateState(val value: String) {
    GoodToGo("GoodToGo"),
    Suggested("Suggested"),
    Recommended("Recommended"),
    Required("Required"),
    Critical("Critical");

    companion object {
        /**
         * Null for a value that names no state.
         */
        fun fromValue(value: String?): SwUpdateState? = entries.firstOrNull { it.value == value }
    }
}
