/*
 * Models the three connection states that the indicator and its row display.
 */
package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator

sealed class ConnectionIndicatorProgress {
    object Disconnected : ConnectionIndicatorProgress()

    object Connecting : ConnectionIndicatorProgress()

    object Connected : ConnectionIndicatorProgress()
}
