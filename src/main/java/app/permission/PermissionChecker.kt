/*
 * Reports which runtime permissions each feature needs and whether they are granted, picking lists
 * from PermissionLists by the device's SDK level. Every grant check ends in isGranted, which asks
 * ContextCompat about each entry. isAllGranted also combines the API-level storage helpers with
 * isBackgroundAllowed. Methods marked RequiresApi must only be called at that level or above.
 */
package app.permission

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) : PermissionRequirements {

    /**
     * Only counts below API 29. The SDK test comes first, so newer devices return false without
     * checking storage grants.
     */
    private fun hasLegacyStoragePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && isGranted(PermissionLists.storage())
    private fun hasApi29Permissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isGranted(PermissionLists.externalStorageRead())
    private fun hasApi33Permissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isGranted(PermissionLists.mediaImages())
    override fun bluetoothPermissions(): List<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PermissionLists.bluetoothAll()
            else -> PermissionLists.bluetoothAdmin()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun bluetoothAdminPermissions(): List<String> {
        return PermissionLists.notifications()
    }

    override fun locationPermissions(): List<String> = PermissionLists.location()

    override fun isLocationGranted(): Boolean = isGranted(locationPermissions())

    // Always true below API 34; from API 34 on, asks the notification manager.
    override fun isVisualMediaSelected(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.canUseFullScreenIntent()
        }
        return true
    }

    /**
     * The SDK test must stay first: && stops before notificationPermissions, which requires API
     * 31, can run on older devices. The list checked is bluetoothConnectScan.
     */
    override fun isExternalStorageRead(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isGranted(notificationPermissions())

    /**
     * Worked cases: on API 33 with mediaImages granted, the first term is true and nothing else
     * runs. On API 30, isBackgroundAllowed is false, so the result is whether externalStorageRead
     * is granted. On API 34 without mediaImages but with visualMediaSelected granted, the result
     * is false.
     */
    override fun isAllGranted(): Boolean {
        return hasApi33Permissions() ||
                (!isBackgroundAllowed() &&
                        (hasApi29Permissions() || hasLegacyStoragePermission()))
    }

    override fun isMediaImagesVideoGranted(): Boolean = isGranted(contactsPermissions())

    override fun isExactAlarmGranted(): Boolean = isGranted(phoneStatePermissions())

    @RequiresApi(Build.VERSION_CODES.S)
    override fun notificationPermissions(): List<String> {
        return PermissionLists.bluetoothConnectScan()
    }

    override fun isBackgroundAllowed(): Boolean {
        // Below API 34 this is false, so isAllGranted then depends only on the storage helpers.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            isGranted(PermissionLists.visualMediaSelected())
        } else {
            false
        }
        return result
    }

    /**
     * Branches run from the newest level down, and the first match wins. For example, API 33 gets
     * mediaImages, API 30 gets externalStorageRead and API 28 gets the legacy storage list.
     */
    override fun storagePermissions(): List<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PermissionLists.mediaImagesVideo()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> PermissionLists.mediaImages()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> PermissionLists.externalStorageRead()
            else -> PermissionLists.storage()
        }
    }

    override fun smsPermissions(): List<String> {
        return PermissionLists.sms() + PermissionLists.contacts()
    }

    override fun phoneStatePermissions(): List<String> {
        return PermissionLists.phoneState()
    }

    override fun callLogPermissions(): List<String> {
        return PermissionLists.sms()
    }

    override fun contactsPermissions(): List<String> {
        return PermissionLists.contacts()
    }

    override fun extraPermissions(): List<String> {
        return smsPermissions() + PermissionLists.phoneState()
    }

    /** What the QR scan needs (the camera). */
    override fun mediaPermissions(): List<String> = PermissionLists.camera()

    override fun cameraPermissions(): List<String> {
        return PermissionLists.camera()
    }

    /**
     * An empty list counts as granted. The loop stops at the first permission that is not
     * PERMISSION_GRANTED.
     */
    override fun isGranted(permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
