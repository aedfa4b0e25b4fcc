package app.permission

import android.Manifest

/**
 * The runtime permissions that PermissionChecker asks about, one list per group.
 */
object PermissionLists {
    fun storage(): List<String> =
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun externalStorageRead(): List<String> = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun mediaImages(): List<String> = listOf(Manifest.permission.READ_MEDIA_IMAGES)

    fun mediaImagesVideo(): List<String> =
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    fun visualMediaSelected(): List<String> = listOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    fun bluetoothAll(): List<String> = listOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
    )

    fun bluetoothConnectScan(): List<String> =
        listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

    fun bluetoothAdmin(): List<String> =
        listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)

    fun notifications(): List<String> = listOf(Manifest.permission.POST_NOTIFICATIONS)

    fun location(): List<String> =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun camera(): List<String> = listOf(Manifest.permission.CAMERA)

    fun contacts(): List<String> = listOf(Manifest.permission.READ_CONTACTS)

    fun phoneState(): List<String> = listOf(Manifest.permission.READ_PHONE_STATE)

    fun sms(): List<String> = listOf(
        Manifest.permission.READ_SMS,
        Manifest.permission.SEND_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.RECEIVE_MMS,
    )
}
