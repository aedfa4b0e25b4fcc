/*
 * Checks whether at least interval separates since and now; for example, 1000, 1500 and 500 gives
 * true, since equality counts.
 */
package com.taldevo.webphone.app.mde.feed.logic.sw_update;

public final class SwUpdateTiming {
    public static final boolean isIntervalElapsed(long since, long now, long interval) {
        return now - since >= interval;
    }
}
