package app.touch

/**
 * Touch reporting parameters: e() is the upper bound of the random delay (ms) added before a batch
 * goes out, f() the highest reporting rate per second (used only when 1..999).
 */
class TouchConfig(private val maxDelayMs: Int, private val maxRate: Int) {
    fun e(): Int = maxDelayMs

    fun f(): Int = maxRate
}
