/*
 * Exposes extended-screen debug options kept in TestConfig under fixed keys. Every setter stores
 * its value and then calls onShowRestartToast, so each change triggers the caller's restart
 * notice. Unset keys fall back to defaults: true for secure, optimize and cursor, false for
 * show-touch, 0 for touch delay and Int.MAX_VALUE for touch FPS.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.renriTro.logic.TestConfig

class ExtendedScreenSettings(
    private val testConfig: TestConfig,
    private val onShowRestartToast: () -> Unit
) {
    var isExtendedSecure
        get() = testConfig.getBoolean("extended_screen_secure") ?: true
        set(value) {
            testConfig.putBoolean("extended_screen_secure", value)
            onShowRestartToast()
        }
    var isExtendedOptimize
        get() = testConfig.getBoolean("extended_screen_optimize") ?: true
        set(value) {
            testConfig.putBoolean("extended_screen_optimize", value)
            onShowRestartToast()
        }

    fun getTouchDelay() = testConfig.getInt("extended_screen_touch_delay") ?: 0
    fun getTouchFps() = testConfig.getInt("extended_screen_touch_fps") ?: Int.MAX_VALUE
    var isExtendedCursor
        get() = testConfig.getBoolean("extended_screen_cursor") ?: true
        set(value) {
            testConfig.putBoolean("extended_screen_cursor", value)
            onShowRestartToast()
        }
    var isShowTouch
        get() = testConfig.getBoolean("extended_screen_show_touch") ?: false
        set(value) {
            testConfig.putBoolean("extended_screen_show_touch", value)
            onShowRestartToast()
        }

    fun setTouchDelay(touchDelay: String) {
        // Text that isn't an integer, for example "abc", stores 0, the same value getTouchDelay
        // returns when the key is unset.
        val delay = touchDelay.toIntOrNull() ?: 0
        testConfig.putInt("extended_screen_touch_delay", delay)
        onShowRestartToast()
    }

    fun setTouchFps(touchFps: String) {
        // Unparseable text such as "30fps" stores Int.MAX_VALUE, matching the unset default of
        // getTouchFps.
        val fps = touchFps.toIntOrNull() ?: Int.MAX_VALUE
        testConfig.putInt("extended_screen_touch_fps", fps)
        onShowRestartToast()
    }
}
