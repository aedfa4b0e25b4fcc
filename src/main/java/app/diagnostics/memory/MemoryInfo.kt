/*
 * Pairs the device's total memory with the amount currently available, both in bytes.
 */
package app.diagnostics.memory

import com.taldevo.diagnostics.device.ByteSize

data class MemoryInfo(
    val total: ByteSize,
    val available: ByteSize,
)
