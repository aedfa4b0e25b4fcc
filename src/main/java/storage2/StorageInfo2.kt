/*
 * Pairs the measured volumes with a usage size for each storage category.
 */
package storage2

import java.util.EnumMap

data class StorageInfo2(
    val storage: List<Storage>,
    val usageCategories: EnumMap<StorageCategory, CategoryInfo> = EnumMap(StorageCategory::class.java)
)
