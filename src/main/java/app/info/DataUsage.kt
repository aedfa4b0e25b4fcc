package app.info

/**
 * Holds received and sent byte counts.
 */
class DataUsage(
    val receivedBytes: Long = 0,
    val sentBytes: Long = 0,
)
