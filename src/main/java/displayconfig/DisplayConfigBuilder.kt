package displayconfig

import com.taldevo.extended_screen.DisplayConfig
import com.taldevo.webphone.renriTro.logic.TestConfig

/**
 * The extended screen's display settings from the debug menu's switches in the test config; a
 * switch never set keeps its default (optimise, cursor and secure window on, touches not shown).
 */
class DisplayConfigBuilder(private val testConfig: TestConfig) {

    fun build(): DisplayConfig = DisplayConfig(
        testConfig.getBoolean(TestConfig.EXTENDED_SCREEN_OPTIMIZE_KEY) ?: true,
        testConfig.getBoolean(TestConfig.EXTENDED_SCREEN_CURSOR_KEY) ?: true,
        testConfig.getBoolean(TestConfig.EXTENDED_SCREEN_SECURE_KEY) ?: true,
        testConfig.getBoolean(TestConfig.EXTENDED_SCREEN_SHOW_TOUCH_KEY) ?: false,
    )
}
