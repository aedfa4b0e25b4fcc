/*
 * Reports on and scans a storage volume through the Storage Access Framework, gated by
 * permissionsValidator; every public method calls it with GET_FOLDERS_INFO before doing anything
 * else. A StorageType2 is mapped to the first matching StorageVolume, and that volume's label
 * yields the external-storage tree URI used as the volume root. Access counts as granted only when
 * that exact URI string is among the app's persisted URI permissions. The expected order is
 * getOpenTreeIntent, then the user choosing the volume in the picker, then persistUriPermission
 * with the returned URI, and then isStorageAccessible or listFolders.
 */
package storage2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.getContentResolverChecked
import com.taldevo.diagnostics.device.getStorageManagerChecked
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.MissingPermissionException2
import com.taldevo.diagnostics.device.PermissionDeniedException
import com.taldevo.diagnostics.device.ServiceUnavailableException

class StorageInfoProviderImpl(
    private val context: Context,
    private val permissionsValidator: DeviceCapabilityChecker
) : StorageInfoProvider {

    /**
     * Builds the tree URI for the whole volume, whose document id is the label followed by a
     * colon; e.g. label X gives id "X:".
     */
    private fun buildTreeDocumentUri(volumeLabel: String): String =
        DocumentsContract.buildTreeDocumentUri(
            "com.android.externalstorage.documents",
            "$volumeLabel:"
        ).toString()

    private fun buildRootUri(volumeLabel: String): String =
        DocumentsContract.buildRootUri("com.android.externalstorage.documents", volumeLabel).toString()

    @Throws(ServiceUnavailableException::class)
    private fun hasStoragePermission(volume: StorageVolume): Boolean {
        val stingUris = HashSet<String>()

        // Every persisted grant is collected, whether it carries read, write or both.
        context.getContentResolverChecked().persistedUriPermissions.forEach {
            stingUris.add(it.uri.toString())
        }

        val volumeLabel = StorageVolumeHelper.getVolumeLabel(volume)
        val uri = volumeLabel?.let { buildTreeDocumentUri(it) }

        // A volume without a label never matches and is reported as not permitted. The comparison
        // is exact, so a grant on a subfolder of the volume does not count.
        return if (volumeLabel != null) {
            stingUris.contains(uri)
        } else {
            false
        }
    }

    @SuppressLint("NewApi")
    @Throws(ServiceUnavailableException::class)
    private fun buildOpenIntent(storageType: StorageType2): Intent? {
        // Android Q and later use the volume's own picker intent; earlier versions start a generic
        // tree picker at the volume's root URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            buildOpenTreeIntent(storageType)
        } else {
            buildLegacyOpenIntent(storageType)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(ServiceUnavailableException::class)
    private fun buildLegacyOpenIntent(storageType: StorageType2): Intent? {
        val volume = findVolume(storageType)
        val volumeLabel = volume?.let { StorageVolumeHelper.getVolumeLabel(it) }
        val uri = volumeLabel?.let { buildRootUri(it) }

        if (uri != null) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // The picker opens at this volume's root and is asked to show advanced storage
            // locations.
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            intent.putExtra("android.provider.extra.SHOW_ADVANCED", true)
            // Assigning flags replaces any existing ones, leaving only the write-grant flag.
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            return intent
        }

        return null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(ServiceUnavailableException::class)
    private fun buildOpenTreeIntent(storageType: StorageType2): Intent? {
        val volume = findVolume(storageType)

        return if (volume != null) {
            val intent = volume.createOpenDocumentTreeIntent()
            // This assignment replaces the flags set by createOpenDocumentTreeIntent with the
            // write-grant flag alone.
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            intent
        } else {
            null
        }
    }

    @SuppressLint("NewApi")
    @Throws(ServiceUnavailableException::class)
    private fun findVolume(storageType: StorageType2): StorageVolume? {
        val storageManager = context.getStorageManagerChecked()

        // Returns the first volume whose type matches, so the order of storageVolumes decides
        // which one is used when several share a type; null if none match.
        storageManager.storageVolumes.forEach {
            if (storageType == StorageVolumeHelper.getStorageType(it)) {
                return it
            }
        }

        return null
    }

    @Throws(PermissionDeniedException::class)
    override fun isValidFolder(uri: String): Boolean {
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)

        val folder = DocumentFile.fromTreeUri(context, Uri.parse(uri))
        // A null DocumentFile and a URI whose document does not exist both give false.
        return folder?.exists() ?: false
    }

    @Throws(PermissionDeniedException::class, MissingPermissionException2::class)
    override fun listFolders(storageType: StorageType2, sortType: SortType, sortOrder: SortOrder): List<FolderInfo> {
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)

        val folders = ArrayList<FolderInfo>()
        // With no matching volume, the method returns an empty list instead of throwing.
        val volume = findVolume(storageType)

        if (volume != null) {
            if (!hasStoragePermission(volume)) {
                throw MissingPermissionException2("Missing storage permission to ${storageType.name}")
            }

            val volumeLabel = StorageVolumeHelper.getVolumeLabel(volume)
            val uri = volumeLabel?.let { buildTreeDocumentUri(it) }
            val folder = DocumentFile.fromTreeUri(context, Uri.parse(uri))

            if (folder != null) {
                // Only the filled list is used; the total size returned by the scan is discarded.
                FileUtils.scanDocumentTree(folder, folders)
            }
        }

        // Sorting covers the whole tree, recursing into every directory entry.
        FileUtils.sortFolders(folders, sortType, sortOrder)
        return folders
    }

    @Throws(PermissionDeniedException::class)
    override fun isStorageAccessible(storageType: StorageType2): Boolean {
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)

        val volume = findVolume(storageType)

        return volume?.let { hasStoragePermission(it) } ?: false
    }

    @Throws(PermissionDeniedException::class)
    override fun getOpenTreeIntent(storageType: StorageType2): Intent? {
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)
        return buildOpenIntent(storageType)
    }

    @Throws(PermissionDeniedException::class)
    override fun persistUriPermission(uri: Uri) {
        permissionsValidator.require(DeviceInfoRequest.GET_FOLDERS_INFO)
        // Asks to persist both read and write access; the content resolver throws
        // SecurityException if the URI was not granted with those rights.
        val takeFlags: Int =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        context.getContentResolverChecked().takePersistableUriPermission(uri, takeFlags)
    }
}
