package storage2

/**
 * What the used space of the device's volumes is counted under.
 */
enum class StorageCategory {
    APPS_SYSTEM,
    APPS_USER,
    AUDIO,
    VIDEO,
    IMAGES,
    OTHER,
}
