/*
 * Supplies fixed lists of Android permission name strings grouped by feature, through one shared
 * instance, with each call building its list through listOf. Methods marked RequiresApi return
 * permissions that exist only from that API level, so callers must check the running SDK version
 * before calling them. Several lists overlap: the Bluetooth, media and storage groups each have a
 * wider and a narrower variant.
 */
package app.permission;

import androidx.annotation.RequiresApi;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class Permissions2 {
    @NotNull
    public static final Permissions2 INSTANCE = new Permissions2();

    private Permissions2() {
    }

    @NotNull
    public final List<String> bluetoothAdmin() {
        // Unlike the other Bluetooth lists, this one carries no API level annotation.
        return CollectionsKt.listOf("android.permission.BLUETOOTH_ADMIN");
    }

    @RequiresApi(api = 31)
    @NotNull
    public final List<String> bluetoothAll() {
        // Same as bluetoothConnectScan plus BLUETOOTH_ADVERTISE.
        return CollectionsKt.listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE");
    }

    @RequiresApi(api = 31)
    @NotNull
    public final List<String> bluetoothConnectScan() {
        return CollectionsKt.listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
    }

    @NotNull
    public final List<String> callLog() {
        return CollectionsKt.listOf("android.permission.READ_CALL_LOG");
    }

    @NotNull
    public final List<String> camera() {
        return CollectionsKt.listOf("android.permission.CAMERA");
    }

    @NotNull
    public final List<String> contacts() {
        return CollectionsKt.listOf("android.permission.READ_CONTACTS");
    }

    @NotNull
    public final List<String> storage() {
        // Holds read and write together; externalStorageRead returns only the read entry.
        return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @NotNull
    public final List<String> sms() {
        return CollectionsKt.listOf("android.permission.SEND_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_MMS", "android.permission.RECEIVE_SMS");
    }

    @RequiresApi(api = 33)
    @NotNull
    public final List<String> notifications() {
        return CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
    }

    @NotNull
    public final List<String> phoneState() {
        return CollectionsKt.listOf("android.permission.READ_PHONE_STATE");
    }

    @RequiresApi(api = 34)
    @NotNull
    public final List<String> visualMediaSelected() {
        // Returns alone the entry that mediaImagesVideo appends to the mediaImages pair.
        return CollectionsKt.listOf("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    @RequiresApi(api = 34)
    @NotNull
    public final List<String> mediaImagesVideo() {
        // Equals mediaImages plus READ_MEDIA_VISUAL_USER_SELECTED, which is why it is marked API
        // 34 while mediaImages is marked 33.
        return CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    @NotNull
    public final List<String> externalStorageRead() {
        return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
    }

    @RequiresApi(api = 33)
    @NotNull
    public final List<String> mediaImages() {
        return CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }
}
