/*
 * Mutable Int total; add adjusts count by the given amount.
 */
package counter

data class DeltaCounter(
    var count: Int = 0
) {
    fun add(sum: Int) {
        count += sum
    }
}
