/*
 * Holds the total, free and used sizes of one storage volume and its type.
 */
package storage2

import com.taldevo.diagnostics.device.ByteSize

data class Storage(
    val total: ByteSize,
    val free: ByteSize,
    val used: ByteSize,
    val type: StorageType2
)
