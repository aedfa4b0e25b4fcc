package storage2

/**
 * Volume sizes, usage by category, and the folders of a volume read from the file system.
 */
interface StorageInfoProvider2 {
    fun deleteFolder(path: String): Boolean

    fun getFolders(storageType: StorageType2, sortType: SortType, sortOrder: SortOrder): List<FolderInfo>

    fun getStorageInfo(): StorageInfo2

    fun getDetailedStorageInfo(): StorageInfo2
}
