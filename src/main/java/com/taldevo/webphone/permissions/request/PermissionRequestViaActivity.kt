/*
 * Shows a permission Intent by starting it as an activity from the held context. hide does
 * nothing, because a started activity is not dismissed here.
 */
package com.taldevo.webphone.permissions.request

import android.content.Context
import android.content.Intent
import app.log.Logger2

class PermissionRequestViaActivity(private val context: Context) : PermissionOverlay {

    companion object {
        private const val TAG = "RequestPermissionViaActivity"
    }

    override fun showIntent(intent: Intent) {
        Logger2.logDebug(TAG, "launch")
        context.startActivity(
            intent
        )
    }

    override fun hide() {
    }
}
