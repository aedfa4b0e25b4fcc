/*
 * Mutable upload and download totals, both starting at zero.
 */
package app.info

class DataCounters(
    var upload: Long = 0L,
    var download: Long = 0L,
)
