package debugflags

import com.taldevo.webphone.renriTro.logic.TestConfig

/**
 * The debug switches that the debug menu keeps in the test config. isDebugHighlight is the
 * universal-control debug switch: the cursor detection areas are drawn highlighted.
 */
class DebugFlagsProvider(private val testConfig: TestConfig) {

    class DebugFlags(val isDebugHighlight: Boolean)

    fun getFlags(): DebugFlags =
        DebugFlags(testConfig.getBoolean(TestConfig.UNIVERSAL_CONTROL_DEBUG_KEY) ?: false)
}
