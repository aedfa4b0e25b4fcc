/*
 * Reads and writes two WebRTC debug flags in TestConfig, and each flag reads as false when unset.
 * Both setters store the value and then invoke onShowRestartToast.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.renriTro.logic.TestConfig

class WebRtcDebugHelper(
    private val testConfig: TestConfig,
    private val onShowRestartToast: () -> Unit
) {

    fun isFullLoggingEnabled(): Boolean {
        return testConfig.getBoolean("webrtc_logging_full") ?: false
    }

    fun isTracingEnabled(): Boolean {
        return testConfig.getBoolean("webrtc_tracing") ?: false
    }

    fun setFullLoggingEnabled(enabled: Boolean) {
        testConfig.putBoolean("webrtc_logging_full", enabled)
        onShowRestartToast()
    }

    fun setTracingEnabled(enabled: Boolean) {
        testConfig.putBoolean("webrtc_tracing", enabled)
        onShowRestartToast()
    }
}
