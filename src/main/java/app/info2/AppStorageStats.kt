package app.info2

/**
 * Bytes one app takes: its code, its cache and its data.
 */
data class AppStorageStats(
    val appBytes: Long = 0,
    val cacheBytes: Long = 0,
    val dataBytes: Long = 0,
) {
    val totalBytes: Long
        get() = appBytes + cacheBytes + dataBytes
}
