/*
 * Wires up screen mirroring: it builds a permission launcher for the context, wraps it in a
 * MirroringPermissionManager with the CacheManager handler and the given looper, and returns a
 * MirroringProvider that drives the call context through that manager.
 */
package com.taldevo.webphone.permissions.mirroring

import android.content.Context
import android.os.Looper
import com.taldevo.common.services.cache.CacheManager
import com.taldevo.webphone.permissions.request.PermissionRequestFactory
import com.taldevo.webrtc.CallContext
import app.stream.ScreenSession

class MirroringPermissionFactory {

    fun createPermission(
        context: Context,
        webRTCSessionController: CallContext,
        looper: Looper
    ): ScreenSession {

        val launcher = PermissionRequestFactory(context)
            .createLauncher(105)

        val mirroringPermissionManager = MirroringPermissionManager(
            context,
            launcher,
            CacheManager.handler(),
            looper
        )

        return MirroringProvider(
            webRTCSessionController,
            mirroringPermissionManager
        )
    }
}
