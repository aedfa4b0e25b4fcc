package app.cpu

/***
 * A data class describing a core's information.
 */
data class CoreInfo2(
    private val current: Frequency?,
    private val min: Frequency?,
    private val max: Frequency?
) {
    /***
     * Returns the Frequency currently measured.
     */
    fun getCurrentInfo() = current

    /***
     * Returns the minimum possible Frequency
     */
    fun getMinInfo(): Frequency? = min

    /***
     * Returns the maximum possible Frequency
     */
    fun getMaxInfo(): Frequency? = max
    /**
     * Spans three lines; a null field prints as "null".
     */
    override fun toString() = "Current: $current \n Min: $min \n Max: $max"
}
