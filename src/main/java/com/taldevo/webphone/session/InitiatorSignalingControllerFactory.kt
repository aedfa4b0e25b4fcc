/*
 * Serves one Signaling instance for the whole process as the SessionController, building it lazily
 * on first use. getSession returns that instance and setListener sets its signaling events. As a
 * result, every factory object shares the same signaling, and each listener set replaces the
 * previous one.
 */
package com.taldevo.webphone.session

import android.content.Context
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.session.auth.AccessTokenAuthentication
import com.taldevo.webrtc.apprtc.AppRtcClient
import com.taldevo.webrtc.controller.SessionController
import com.taldevo.webrtc.model.SignalingResponseParser
import com.taldevo.webrtc.signaling.CookieJarHeadersHandler
import com.taldevo.webrtc.signaling.MessageProvider
import com.taldevo.webrtc.signaling.Signaling
import com.taldevo.webrtc.signaling.SignalEventParser
import com.taldevo.webrtc.signaling.SignalingSocket
import kotlinx.coroutines.GlobalScope
import app.log.Logger2

/**
 * [InitiatorSignalingControllerFactory] provides a static instance of the signaling [Signaling] during app
 * lifetime
 */
class InitiatorSignalingControllerFactory(private val context: Context) : SessionController {
    override fun getSession(): AppRtcClient {
        return getOrCreateSingleton(context)
    }

    override fun setListener(events: AppRtcClient.AppRtcClientEvents) {
        getOrCreateSingleton(context).signalingEvents = events
    }

    companion object {
        const val TAG = "InitiatorSignalingControllerFactory"
        private fun buildController(context: Context): Signaling {
            Logger2.logDebug(TAG, "create signaling")
            // The socket authenticates with an access token, joins in the initiator role, and is
            // given GlobalScope as its coroutine scope, so it is not bound to any component's
            // lifecycle.
            val socket = SignalingSocket(
                authentication = AccessTokenAuthentication(context),
                namespace = SignalingSocket.SignalingRole.Initiator,
                uriProvider = ServiceUriProvider(context),
                headersHandler = CookieJarHeadersHandler(),
                scope = GlobalScope
            )
            // ICE servers come from a shared caching provider instance backed by IceServerStorage.
            return Signaling(
                pairedClientIdProvider = PairingConfigImpl(),
                signalingSocket = socket,
                messageProvider = MessageProvider(),
                signalingResponseParser = SignalingResponseParser(),
                iceServerProvider = IceServerProviderWithCache.getInstance(IceServerStorage, GetIceServers(context)),
                signalingEventParser = SignalEventParser()
            )
        }

        private var controller: Signaling? = null
        private fun getOrCreateSingleton(context: Context): Signaling {
            // Creation is double-checked on the companion lock. Only the context from the first
            // call is used to build the controller.
            return controller ?: synchronized(this) {
                controller ?: buildController(context).also {
                    controller = it
                }
            }
        }
    }
}
