package app.touch

/**
 * Touch reporting parameters: maxDelayMs() is the upper bound of the random delay (ms) added
 * before a batch goes out, maxRate() the highest reporting rate per second (used only when 1..999).
 */
class TouchConfig(private val maxDelayMs: Int, private val maxRate: Int) {
    fun maxDelayMs(): Int = maxDelayMs

    fun maxRate(): Int = maxRate
}
