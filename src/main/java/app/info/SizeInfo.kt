package app.info

/** Storage an app takes: code, the second figure of the platform's stats, and data, in bytes. */
class SizeInfo(
    val codeSize: Long = 0,
    val externalSize: Long = 0,
    val dataSize: Long = 0,
) {
    val totalBytes: Long
        get() = codeSize + externalSize + dataSize
}
