/*
 * Implements ConnectionListener with every callback left empty, so connect, topic, disconnect and
 * failure events are ignored.
 */
package com.taldevo.webphone.session

import app.listener.ConnectionListener

class NoOpSessionListener : ConnectionListener {
    override fun onConnect() {
    }

    override fun onTopicReceived(code: String) {
    }

    override fun onDisconnect() {
    }

    override fun onFailure(code: String) {
    }
}
