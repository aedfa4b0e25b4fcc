/*
 * Builds an UnregisterDeviceTask from a session-cleanup task, a backend client and an anonymous
 * auth helper, all made from the given context. Each call constructs a new WebRtcSession and
 * AnonymousAuthHelper.
 */
package com.taldevo.webphone.network

import android.content.Context
import com.taldevo.webphone.backend.auth.AnonymousAuthHelper
import com.taldevo.webphone.backend.backend.BackendFactory
import com.taldevo.webphone.session.RtcSession
import com.taldevo.webphone.session.SessionCleanupFactory
import com.taldevo.webphone.session.WebRtcSession

/**
 * create unregister task object
 */
object UnregisterDeviceProvider {
    fun create(context: Context): UnregisterDeviceTask {
        val rtSession: RtcSession = WebRtcSession()
        val task = SessionCleanupFactory.createCleanupTask(context)
        val backend = BackendFactory.createBackend(context)
        return UnregisterDeviceTask(
            context,
            AnonymousAuthHelper(context),
            task,
            rtSession,
            backend
        )
    }
}
