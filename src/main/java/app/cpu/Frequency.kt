package app.cpu

/***
 * A helper data class describing a frequency
 */
data class Frequency(private val value: Long, private val unit: FrequencyUnit) {
    /**
     * Renders the value, a space, then the unit's own toString.
     */
    override fun toString() = "$value $unit"

    /***
     * Frequency value.
     */
    fun getValueAmount(): Long = value

    /***
     * Frequency unit.
     */
    fun getUnitKind(): FrequencyUnit = unit
}
