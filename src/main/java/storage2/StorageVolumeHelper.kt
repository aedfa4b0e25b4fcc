/*
 * Maps Android StorageVolume objects to the labels, storage types and UUIDs that the provider uses
 * to query StorageStatsManager.
 */
package storage2

import android.annotation.SuppressLint
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import java.util.UUID

object StorageVolumeHelper {
    @SuppressLint("NewApi")
    fun getVolumeLabel(volume: StorageVolume): String? {
        // May return null for a non-primary volume that has no UUID string.
        return if (volume.isPrimary) "primary" else volume.uuid
    }

    @SuppressLint("NewApi")
    fun getStorageType(storageVolume: StorageVolume): StorageType2 {
        // Removable volumes count as SD_CARD before the primary check, so a removable primary
        // volume still becomes SD_CARD.
        return if (storageVolume.isRemovable)
            StorageType2.SD_CARD else
                if (storageVolume.isPrimary) StorageType2.EXTERNAL else StorageType2.INTERNAL
    }

    @SuppressLint("NewApi")
    fun getVolumeUuid(volume: StorageVolume): UUID? {
        val uuid = volume.uuid
        // A volume with no UUID string gets StorageManager.UUID_DEFAULT, while a malformed string
        // yields null so callers skip the volume.
        return if (uuid == null) {
            // A volume without a UUID string maps to the default storage UUID
            StorageManager.UUID_DEFAULT
        } else {
            try {
                UUID.fromString(uuid)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
