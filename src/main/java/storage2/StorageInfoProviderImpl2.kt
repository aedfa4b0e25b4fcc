/*
 * Gathers the device's storage volume sizes, its usage split by category and folder listings, and
 * deletes folders. Each public entry point first calls permissionsValidator with its own
 * DeviceInfoRequest and then delegates to the private helpers. General info walks the
 * StorageManager volumes through buildVolumeInfo. Detailed info does the same walk while also
 * adding up StorageStatsManager media bytes and the app totals from appInfoProvider into
 * categories. Folder listing and deletion work on files through FileUtils, and deletion falls back
 * to a MediaStore delete when the direct recursive delete reports failure.
 */
package storage2

import android.annotation.SuppressLint
import android.app.usage.ExternalStorageStats
import android.app.usage.StorageStatsManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.MediaStore
import app.diagnostics.permissions.DeviceCapabilityChecker
import app.info2.PermissionProvider
import app.log.Logger2
import com.taldevo.diagnostics.device.getContentResolverChecked
import com.taldevo.diagnostics.device.getStorageManagerChecked
import com.taldevo.diagnostics.device.getStorageStatsManagerChecked
import com.taldevo.diagnostics.device.nextPowerOfTwo
import com.taldevo.diagnostics.device.ByteSize
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.PermissionMissingException
import java.io.File
import java.util.UUID

class StorageInfoProviderImpl2(
    private val context: Context,
    private val permissionsValidator: DeviceCapabilityChecker,
    private val appInfoProvider: PermissionProvider
) : StorageInfoProvider2 {


    /**
     * Log tag for every debug line written by this provider.
     */
    private val TAG = StorageInfoProviderImpl2::class.java.name


    /**
     * Stores the size under its category, replacing any earlier entry, because usageCategories is
     * a mutable EnumMap keyed by category.
     */
    private fun StorageInfo2.putUsage(size: Long, category: StorageCategory) {
        Logger2.logDebug(TAG, "$category size: ${ByteSize(size).gigabytes} GB")
        usageCategories[category] = CategoryInfo(ByteSize(size), category)
    }

    /**
     * Free space that the app can use, as available blocks times block size: for example, 1,000
     * blocks of 4,096 bytes give 4,096,000 bytes.
     */
    private fun getAvailableBytes(path: String): Long {
        val stat = StatFs(path)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    @SuppressLint("NewApi")
    private fun queryAppBytes(manager: StorageStatsManager, uuid: UUID): Long {
        // Adds app, data and cache bytes for the current user on the given volume.
        return manager.queryStatsForUser(uuid, Process.myUserHandle()).run {
            appBytes + dataBytes + cacheBytes
        }
    }

    @SuppressLint("NewApi")
    private fun queryExternalStats(manager: StorageStatsManager, uuid: UUID): ExternalStorageStats {
        // Returns per-user media statistics for the volume; collectDetailedInfo reads the audio,
        // video and image totals from it.
        return manager.queryExternalStatsForUser(uuid, Process.myUserHandle())
    }

    /**
     * Returns figures for the first app external media directory that sits on removable storage,
     * or null when none does.
     */
    private fun findSdCardInfo(): Storage? {
        for (path in context.externalMediaDirs) {
            if (Environment.isExternalStorageRemovable(path)) {
                return createVolumeInfo(path.path, StorageType2.SD_CARD)
            }
        }
        return null
    }

    @SuppressLint("NewApi")
    @Throws(PermissionMissingException::class)
    private fun collectDetailedInfo(): StorageInfo2 {

        val onDevice = mutableListOf<Storage>()

        // The result keeps a reference to onDevice, so volumes added to the list below appear in
        // result.storage without building a new object.
        val result = StorageInfo2(onDevice)

        var totalApps = 0L
        var totalAmount = 0L
        var images = 0L
        var videos = 0L
        var audio = 0L

        val storageMgr = getStorageStatsManager()

        getStorageManager().storageVolumes.forEach { volume ->
            buildVolumeInfo(volume)?.let { volumeInfo ->
                onDevice.add(volumeInfo)

                // Sums the used bytes of every resolved volume, which forms the base from which
                // the other category is derived.
                totalAmount += volumeInfo.used.bytes

                // Media stats are queried only for volumes whose UUID resolves, and these are the
                // same volumes that buildVolumeInfo accepted.
                StorageVolumeHelper.getVolumeUuid(volume)?.let { volumeUuid ->
                    queryExternalStats(storageMgr, volumeUuid).also {
                        audio += it.audioBytes
                        videos += it.videoBytes
                        images += it.imageBytes
                    }
                }

            }
        }

        val usage = calculateAppsUsage()
        totalApps = usage.totalBytes

        val media = audio + videos + images

        // Whatever used space is neither apps nor media: for example, 64 GB used minus 20 GB of
        // apps minus 10 GB of media gives 34 GB of other.
        val other: Long = totalAmount - totalApps - media

        result.putUsage(usage.systemBytes, StorageCategory.APPS_SYSTEM)
        result.putUsage(usage.userBytes, StorageCategory.APPS_USER)
        result.putUsage(audio, StorageCategory.AUDIO)
        result.putUsage(videos, StorageCategory.VIDEO)
        result.putUsage(images, StorageCategory.IMAGES)
        result.putUsage(other, StorageCategory.OTHER)

        return result
    }

    @SuppressLint("NewApi")
    private fun collectGeneralInfo(): StorageInfo2 {

        val onDevice = mutableListOf<Storage>()

        val result = StorageInfo2(onDevice)

        // Same volume walk as the detailed path, but without media or app figures, so
        // usageCategories stays empty.
        getStorageManager().storageVolumes.forEach { volume ->
            buildVolumeInfo(volume)?.let { volumeInfo ->
                onDevice.add(volumeInfo)
            }
        }
        return result
    }

    private fun getStorageManager(): StorageManager {
        return context.getStorageManagerChecked()
    }

    @SuppressLint("NewApi")
    private fun getStorageStatsManager(): StorageStatsManager {
        return context.getStorageStatsManagerChecked()
    }

    /**
     * Splits the totalBytes of each entry from appInfoProvider into system or user totals by its
     * isSystem flag.
     */
    private fun calculateAppsUsage(): AppsUsage {
        var totalUserBytes = 0L
        var totalSystemBytes = 0L
        appInfoProvider.getPermissions().forEach {
            val stats = appInfoProvider.checkPermission(context, it)
            if (it.isSystem) {
                totalSystemBytes += stats.totalBytes
            } else {
                totalUserBytes += stats.totalBytes
            }
        }
        return AppsUsage(totalUserBytes, totalSystemBytes)
    }

    @SuppressLint("NewApi")
    @Throws(PermissionMissingException::class)
    private fun buildVolumeInfo(volume: StorageVolume): Storage? {
        val uuid = StorageVolumeHelper.getVolumeUuid(volume)


        // A volume with an unresolvable UUID yields null and is left out by the callers. The
        // return inside let exits buildVolumeInfo itself.
        return uuid?.let { uuid ->
            val storageMgr = getStorageStatsManager()
            val storageType = StorageVolumeHelper.getStorageType(volume)
            val totalBytes = storageMgr.getTotalBytes(uuid)
            // The stored total is the value nextPowerOfTwo gives for the reported bytes, while the
            // TOTAL log line shows the raw reported figure.
            val total = nextPowerOfTwo(totalBytes)
            val free = storageMgr.getFreeBytes(uuid)

            // Used space is computed from that adjusted total minus the reported free bytes, not
            // from the raw total.
            val used = total - free

            val title = volume.getDescription(context)

            Logger2.logDebug(TAG, "TOTAL size $title ${ByteSize(totalBytes).gigabytes} GB")
            Logger2.logDebug(TAG, "FREE size $title ${ByteSize(free).gigabytes} GB")
            Logger2.logDebug(TAG, "USED size $title ${ByteSize(used).gigabytes} GB")

            return Storage(
                total = ByteSize(total),
                free = ByteSize(free),
                used = ByteSize(used),
                type = storageType
            )
        }

    }


    /**
     * Builds volume figures straight from StatFs on a path, for volumes that are not read through
     * StorageStatsManager.
     */
    private fun createVolumeInfo(path: String, storageType: StorageType2): Storage {
        return Storage(
            total = ByteSize(getTotalBytes(path)),
            free = ByteSize(getAvailableBytes(path)),
            used = ByteSize(getUsedBytes(path)),
            type = storageType
        )
    }


    private fun scanMediaFile(context: Context, file: File) {
        // Asks the media scanner to re-check this path so the media index reflects the change on
        // disk.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
    }

    private fun getTotalBytes(path: String): Long {
        val stat = StatFs(path)
        // Total capacity as block count times block size.
        return stat.blockCountLong * stat.blockSizeLong
    }

    private fun getUsedBytes(path: String): Long {
        val stat = StatFs(path)
        // Total and available space both come from one StatFs snapshot, so the difference is
        // consistent.
        val totalBytes = stat.blockCountLong * stat.blockSizeLong
        val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
        return totalBytes - availableBytes
    }


    @Throws(PermissionMissingException::class)
    override fun deleteFolder(path: String): Boolean {
        // Throws before anything is touched if the folder permission is not granted.
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)
        val folderToDelete = File(path)
        var isFolderDeleted = deleteFile(context, folderToDelete)
        if (!isFolderDeleted) {
            // Runs only when the recursive delete reported failure, and tries to remove the same
            // path through MediaStore.
            isFolderDeleted = deleteFromMediaStore(context, File(path))
        }
        return isFolderDeleted

    }


    @Throws(PermissionMissingException::class)
    override fun getFolders(
        storageType: StorageType2,
        sortType: SortType,
        sortOrder: SortOrder
    ): List<FolderInfo> {

        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)

        // Stays empty when the storage type has no scan root, or when no SD card root is found.
        val foundFolders = ArrayList<FolderInfo>()

        when (storageType) {
            StorageType2.EXTERNAL -> {
                val externalStorageDir = Environment.getExternalStorageDirectory()
                FileUtils.scanFileTree(externalStorageDir, foundFolders)
            }

            StorageType2.SD_CARD -> {
                val sdCardDir = FileUtils.findSdCardRoot()
                sdCardDir?.run {
                    FileUtils.scanFileTree(this, foundFolders)
                }
            }

            StorageType2.INTERNAL -> {
                val internalStorageDir = Environment.getDataDirectory()
                FileUtils.scanFileTree(internalStorageDir, foundFolders)
            }

            else -> {}
        }

        // Sorts foundFolders in place, so the returned list is already ordered.
        FileUtils.sortFolders(foundFolders, sortType, sortOrder)

        return foundFolders
    }

    fun deleteFile(context: Context, file: File): Boolean {
        // deleteRecursively returns false if any part could not be removed, which can leave the
        // tree partly deleted.
        val isFileDeleted = file.deleteRecursively()
        // The scan broadcast is sent whether or not the delete succeeded.
        scanMediaFile(context, file)
        return isFileDeleted
    }

    @Throws(PermissionMissingException::class)
    override fun getStorageInfo(): StorageInfo2 {
        // General info needs only the general permission and reports volume sizes without
        // categories.
        permissionsValidator.require(DeviceInfoRequest.GET_STORAGE_GENERAL_INFO)
        return collectGeneralInfo()
    }

    fun deleteFromMediaStore(context: Context, file: File): Boolean {
        val absolutePath = file.absolutePath
        val selectionArgs = arrayOf(absolutePath)
        val contentResolver: ContentResolver = context.getContentResolverChecked()
        // Delete the file from the Media Store
        val uri = MediaStore.Files.getContentUri("external")
        // Matches MediaStore rows whose stored path equals the file's absolute path.
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        contentResolver.delete(uri, selection, selectionArgs)
        // Check whether the file is still on disk
        if (file.exists()) {
            // If the file still exists, try deleting it again
            contentResolver.delete(uri, selection, selectionArgs)
        }
        // Reports success only if the file is gone from disk, whatever the delete calls returned.
        return !file.exists()
    }

    @Throws(PermissionMissingException::class)
    override fun getDetailedStorageInfo(): StorageInfo2 {
        // Detailed info has its own permission because it also adds category usage.
        permissionsValidator.require(DeviceInfoRequest.GET_STORAGE_DETAILED_INFO)
        return collectDetailedInfo()
    }


}
