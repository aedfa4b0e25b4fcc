/*
 * Implements MessageListener with an empty body for each of start, event, stop, error and reset,
 * so attaching it to a session causes no side effects.
 */
package com.taldevo.webphone.session

import app.listener.MessageListener
import com.taldevo.report.analytics.GuardedAnalyticsReporter

class AnalyticsSessionListener(private val analyticsReporter: GuardedAnalyticsReporter) :
    MessageListener {

    override fun onStart() {
    }

    override fun onEvent(
        local: String,
        remote: String
    ) {
    }

    override fun onStop() {
    }

    override fun onError(error: String) {
    }

    override fun onReset() {
    }
}
