/*
 * Debug view over pairing and test configuration. It reports whether a pairing connection is
 * active, toggles whether unpairing is allowed, and reads or writes the eol_pc_mock test flag,
 * which reads as false when unset.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.renriTro.logic.TestConfig

class DebugPairMockConfig(val pairConfig: PairingConfigImpl, val testConfig: TestConfig) {

    private var mockEol: Boolean = false
    val isPaired get() = pairConfig.isConnectionActive()
    val isEolMock get() = testConfig.getBoolean("eol_pc_mock") ?: false

    fun setPairMode(value: Boolean) {
        pairConfig.setAllowUnpair(value)
    }

    fun setEolMock(value: Boolean) {
        testConfig.putBoolean("eol_pc_mock", value)
    }
}
