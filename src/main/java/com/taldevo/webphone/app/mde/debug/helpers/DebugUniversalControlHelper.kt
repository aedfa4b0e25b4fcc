/*
 * Keeps a persisted universal-control debug flag and shows or removes one cursor detection area at
 * a chosen screen edge. The area lives in a companion field, so every instance shares it. It is
 * created lazily on the first show and reused until dismissCursor clears it.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.annotation.SuppressLint
import com.taldevo.universal_control.ScreenEdge
import com.taldevo.universal_control.view.CursorDetectionArea
import com.taldevo.universal_control.view.CursorDetectionAreaFactory
import app.log.Logger2
import com.taldevo.webphone.renriTro.logic.TestConfig

class DebugUniversalControlHelper(
    private val testConfig: TestConfig,
    private val cursorViewFactory: CursorDetectionAreaFactory,
    private val onShowRestartToast: () -> Unit
) {

    companion object {
        const val TAG = "DebugUniversalControlHelper"

        @SuppressLint("StaticFieldLeak")
        var cursorView: CursorDetectionArea? = null
    }

    fun isUniversalControlDebugEnabled(): Boolean {
        return testConfig.getBoolean("universal_control_debug") ?: false
    }

    fun setUniversalControlDebug(enabled: Boolean) {
        testConfig.putBoolean("universal_control_debug", enabled)
        // The restart-toast callback runs after every write, whatever value was stored.
        onShowRestartToast()
    }

    fun showCursorAtEdge(edge: ScreenEdge) {
        if (cursorView == null) {
            cursorView = cursorViewFactory.create()
        }
        cursorView?.exitCallback = {
            Logger2.d(TAG, "onScreenExit: $it")
        }
        cursorView?.show(edge)
    }

    fun dismissCursor() {
        cursorView?.hide()
        // Clearing the shared field makes the next showCursorAtEdge build a fresh area from the
        // factory.
        cursorView = null
    }
}
