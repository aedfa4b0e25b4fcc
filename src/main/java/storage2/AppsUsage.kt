package storage2

/**
 * Bytes that installed apps take, split into user-installed and system apps.
 */
data class AppsUsage(
    val userBytes: Long,
    val systemBytes: Long,
) {
    val totalBytes: Long
        get() = userBytes + systemBytes
}
