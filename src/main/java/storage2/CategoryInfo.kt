/*
 * Pairs a storage category with the total byte size it holds.
 */
package storage2

import com.taldevo.diagnostics.device.ByteSize

data class CategoryInfo(
    val total: ByteSize,
    val storageCategory: StorageCategory
)
