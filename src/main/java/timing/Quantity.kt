/*
 * Wraps a Long count and converts between it and seconds, milliseconds or microseconds. The
 * factory methods ignore the receiver's value and return a new instance.
 */
package timing

// Holds a raw amount; the *Ratio variants convert through RATIO.
class Quantity(val value: Long = 0L) {
    companion object {
        const val RATIO = 8L
        const val THOUSAND = 1_000.0
        const val MILLION = THOUSAND * THOUSAND
        const val BILLION = THOUSAND * MILLION
    }

    /**
     * Integer division truncates, so ofRatio(17) holds 2, and getRatioValue then gives 16.
     */
    fun ofRatio(value: Long) = Quantity(value / RATIO)
    fun of(value: Long) = Quantity(value)
    /**
     * Example: fromSecondsRatio(1.0) stores 1e9 / 8 = 125000000, and getSecondsRatio returns
     * 125000000 * 8 / 1e9 = 1.0.
     */
    fun fromSecondsRatio(seconds: Double) = of((seconds * BILLION / RATIO).toLong())
    fun fromSeconds(seconds: Double) = of((seconds * BILLION).toLong())
    fun fromMillisRatio(millis: Double) = of((millis * THOUSAND / RATIO).toLong())
    fun fromMillis(millis: Double) = of((millis * THOUSAND).toLong())
    fun fromMicrosRatio(micros: Double) = of((micros * MILLION / RATIO).toLong())
    fun fromMicros(micros: Double) = of((micros * MILLION).toLong())

    fun getRatioValue(): Long = value * RATIO
    fun getRawValue(): Long = value

    fun getSecondsRatio(): Double = getRatioValue() / BILLION
    fun getSeconds(): Double = value / BILLION
    fun getMillisRatio(): Double = getRatioValue() / THOUSAND
    fun getMillis(): Double = value / THOUSAND
    fun getMicrosRatio(): Double = getRatioValue() / MILLION
    fun getMicros(): Double = value / MILLION
}
