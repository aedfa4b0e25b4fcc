/*
 * Builds a CodeHandler for a pairing mode, in which every auth request handler and the session
 * holder share one AnonymousAuthHelper built from the context. The push registration is created
 * first, and its callback is wired to launch an update on that same push service once it exists.
 */
package com.taldevo.webphone.pairing

import android.content.Context
import com.taldevo.webphone.backend.auth.AnonymousAuthHelper
import com.taldevo.webphone.backend.auth.AuthSessionHolder
import com.taldevo.webphone.backend.auth.request.AuthDeviceHandle
import com.taldevo.webphone.backend.auth.request.AuthInitConfig
import com.taldevo.webphone.backend.auth.request.AuthPairHandler
import com.taldevo.webphone.backend.auth.request.AuthPollHandler
import com.taldevo.webphone.backend.auth.request.RegisterDeviceHandler
import com.taldevo.webphone.push.register.PushRegisterFactory
import com.taldevo.webphone.push.register.UpdatePushService
import kotlinx.coroutines.Job

object CodeHandlerFactory {
    fun create(context: Context, type: PairingMode, deviceInfo: String): PairingController {
        val authHelper = AnonymousAuthHelper(context)
        var pushService: UpdatePushService? = null
        // The callback reads the push service that is only assigned once the factory has created it.
        val launchPushUpdate: () -> Job? = { pushService?.launchUpdate(true) }
        // Until pushService is assigned below, invoking this callback finds a null service and
        // launches nothing.
        val factory = PushRegisterFactory(context) { launchPushUpdate() }
        val createdPushService = factory.createPushRegistration()
        pushService = createdPushService
        // The same push service goes into CodeHandler, which launches an update after a successful
        // registration; deviceInfo is used only by RegisterDeviceHandler.
        return CodeHandler(
            connectCodeType = type,
            updatePushService = createdPushService,
            authInitConfig = AuthInitConfig(authHelper),
            authDeviceHandle = AuthDeviceHandle(authHelper),
            authPair = AuthPairHandler(authHelper),
            authPoll = AuthPollHandler(authHelper),
            authState = AuthSessionHolder(authHelper),
            registerDeviceHandle = RegisterDeviceHandler(context, deviceInfo)
        )
    }
}
