/*
 * Supplies two fixed transfer timeouts in milliseconds, 180000 short and 190000 long, converted
 * once from seconds in the companion object.
 */
package app.transfer

import com.taldevo.webphone.renriTro.logic.TestConfig
import java.util.concurrent.TimeUnit

class TransferConfig(private val testConfig: TestConfig = TestConfig()) {
    val shortTimeoutMillis: Long
        get() = SHORT_TIMEOUT_MILLIS

    val longTimeoutMillis: Long
        get() = LONG_TIMEOUT_MILLIS

    companion object {
        private val SHORT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(180)
        private val LONG_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(190)
    }
}
