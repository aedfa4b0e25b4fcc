/*
 * Supplies the upper bound on stored share items; maxItems always returns the fixed 500.
 */
package com.taldevo.webphone.renriTro.data.persistance

import com.taldevo.webphone.renriTro.logic.TestConfig

class ShareItemLimits(
    private val testConfig: TestConfig = TestConfig(),
) {

    fun maxItems(): Int {
        return MAX_ITEMS
    }

    companion object {
        private const val MAX_ITEMS = 500
    }
}
