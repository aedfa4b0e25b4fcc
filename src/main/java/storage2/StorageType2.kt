package storage2

/**
 * Kind of storage volume: built-in app data, the primary shared volume, or a removable card.
 */
enum class StorageType2 {
    INTERNAL,
    EXTERNAL,
    SD_CARD,
}
