/*
 * Handles Firebase Cloud Messaging callbacks. Incoming message data goes straight to a dispatcher,
 * and refreshed tokens are sent to the backend. onCreate must run before any callback, because it
 * sets all three lateinit fields and runs AppInitializer.
 */
package com.taldevo.webphone.push.handling

import app.log.Logger2
import app.token.TokenStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.taldevo.webphone.backend.UpdateFcmToken
import com.taldevo.webphone.utils.AppInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebPhoneFirebaseMessagingService : FirebaseMessagingService() {
    private lateinit var pushHandlingOrchestrator: PushDispatcher
    private lateinit var updateFcmToken: UpdateFcmToken
    private lateinit var tokenStore: TokenStore

    override fun onCreate() {
        super.onCreate()
        pushHandlingOrchestrator = PushDispatcherFactory.createDispatcher(applicationContext)
        updateFcmToken = UpdateFcmToken(applicationContext)
        tokenStore = TokenStore(applicationContext)
        AppInitializer.init(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.logDebug(TAG, "From: " + remoteMessage.from)
        val data = remoteMessage.data
        // RemoteMessage.data is already a string-to-string map, so it is dispatched without any
        // parsing step.
        pushHandlingOrchestrator.dispatch(this, data)
    }

    override fun onNewToken(token: String) {
        Logger2.logDebug(TAG, "Refreshed token")
        tokenStore.let {
            val currentToken = it.accessToken
            Logger2.logDebug(TAG, "currentToken present: ${!currentToken.isNullOrEmpty()}")
            // The backend update is skipped only when a stored token exists and equals the new
            // one, for example stored "abc" and new "abc". Any difference, or no stored token,
            // triggers the update.
            if (currentToken.isNullOrEmpty() || !currentToken.contentEquals(token)) {
                Logger2.logDebug(TAG, "update new token")
                // The update runs asynchronously, so onNewToken returns before the backend
                // answers. The token is saved only when await returns true, and on failure the old
                // stored value stays in place.
                GlobalScope.launch {
                    if (updateFcmToken.await(token)) {
                        Logger2.logDebug(TAG, "updated, saving")
                        it.saveAccessToken(token)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "WebPhoneFirebaseMessagingService"
    }
}
