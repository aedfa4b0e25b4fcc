/*
 * Merges permission results from a messenger client and an Android permission observer into one
 * listener. Both sources update a shared lastResult that filters what gets forwarded. The observer
 * forwards a value only when it differs from the last one forwarded. The messenger forwards any
 * value unless the last result was 1. setResultListener must be called to start the observer:
 * start only starts the messenger, while stop stops both.
 */
package com.taldevo.webphone.permissions

import app.log.Logger2
import app.messaging.MessengerPermissionClient
import requester.PermissionRequester

class CompositePermissionListener(
    private val messenger: MessengerPermissionClient,
    private val permissionObserver: AndroidPermissionObserver
) : PermissionRequester {
    private var lastResult: Int? = null

    companion object {
        const val TAG = "CompositePermissionListener"
    }

    override fun setResultListener(onResultListener: (Int) -> Unit) {
        messenger.setResultListener {
            // Example: after the observer delivers 1, later messenger results are dropped, but
            // after 0, a messenger 0 is still forwarded again.
            if (lastResult != 1) {
                lastResult = it
                onResultListener.invoke(it)
                Logger2.logDebug(TAG, "messenger invoked: $it")
            }
        }

        permissionObserver.startObserving {
            if (lastResult != it) {
                lastResult = it
                onResultListener.invoke(it)
                Logger2.logDebug(TAG, "permissionObserver invoked: $it")
            }
        }
    }

    override fun requestPermissions(featureId: String, permissions: Array<String>) {
        messenger.requestPermissions(featureId, permissions)

        Logger2.logDebug(TAG, "messenger launch on featureId: $featureId")
    }

    override fun start() {
        messenger.start()
        // Started in observeResults
    }

    override fun stop() {
        messenger.stop()
        permissionObserver.stopObserving()
    }
}
