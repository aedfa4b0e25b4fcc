/*
 * Checks whether the app holds the storage read permissions that match the running Android
 * version.
 */
package com.taldevo.common.services.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class StoragePermission2 : StoragePermission {
    private fun requiredPermissions(): Array<String> {
        // Android 13 and up needs the image and video media permissions, Android 10 to 12 needs
        // read only, and older versions need both read and write external storage.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun hasPermission(context: Context): Boolean {
        // The result is true only if every listed permission is granted, so a single denial fails
        // the check.
        return requiredPermissions().all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
