/*
 * Builds a TouchConfig from Int.MAX_VALUE and 0, the same values held by unlimitedCount and
 * zeroCount.
 */
package app.renritro.test

import app.touch.TouchConfig
import com.taldevo.webphone.renriTro.logic.TestConfig

class RenriTroTestConfig(private val testConfig: TestConfig) {
    fun buildDefaultParams(): TouchConfig {
        return TouchConfig(Int.MAX_VALUE, 0)
    }

    companion object {
        const val unlimitedCount = Int.MAX_VALUE
        const val zeroCount = 0
    }
}
