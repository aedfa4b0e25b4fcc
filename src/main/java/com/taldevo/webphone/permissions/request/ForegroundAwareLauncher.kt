/*
 * Routes a permission Intent to either a foreground overlay or a background one, choosing by the
 * checker's canRun() result at each launch. hide clears both overlays.
 */
package com.taldevo.webphone.permissions.request

import android.content.Intent
import app.log.Logger2
import com.taldevo.webphone.utils.DevicePermissionChecker
import launcher.ForegroundLauncher

class ForegroundAwareLauncher(
    private val bgRequest: PermissionOverlay,
    private val fgRequest: PermissionOverlay,
    private val foregroundActionUtils: DevicePermissionChecker
) : ForegroundLauncher {

    companion object {
        const val TAG = "ForegroundLauncher"
    }

    override fun launch(intent: Intent) {
        if (foregroundActionUtils.canRun()) {
            Logger2.logDebug(TAG, "launch: foreground")
            // Clears any earlier background prompt so only the foreground one remains.
            bgRequest.hide()
            fgRequest.showIntent(intent)
        } else {
            Logger2.logDebug(TAG, "launch: background")
            bgRequest.showIntent(intent)
        }
    }

    /**
     * Hides both overlays, since an earlier launch may have used either path.
     */
    override fun hide() {
        Logger2.logDebug(TAG, "hide")
        fgRequest.hide()
        bgRequest.hide()
    }
}
