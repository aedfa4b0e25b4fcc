package storage2

import android.content.Intent
import android.net.Uri

/**
 * Folders of a volume reached through the Storage Access Framework.
 */
interface StorageInfoProvider {
    fun isValidFolder(uri: String): Boolean

    fun listFolders(storageType: StorageType2, sortType: SortType, sortOrder: SortOrder): List<FolderInfo>

    fun isStorageAccessible(storageType: StorageType2): Boolean

    fun getOpenTreeIntent(storageType: StorageType2): Intent?

    fun persistUriPermission(uri: Uri)
}
