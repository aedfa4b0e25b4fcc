/*
 * Declares permission checks: methods returning permission name lists per feature, and boolean
 * queries reporting whether a given list, all permissions or particular groups are granted.
 */
package app.permission;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PermissionRequirements {
    @NotNull
    List<String> bluetoothAdminPermissions();

    @NotNull
    List<String> bluetoothPermissions();

    boolean isAllGranted();

    @NotNull
    List<String> callLogPermissions();

    @NotNull
    List<String> cameraPermissions();

    @NotNull
    List<String> contactsPermissions();

    @NotNull
    List<String> storagePermissions();

    @NotNull
    List<String> smsPermissions();

    @NotNull
    List<String> notificationPermissions();

    /**
     * Takes a whole list, such as one returned by the methods above, and answers with a single
     * boolean for it.
     */
    boolean isGranted(@NotNull List<String> permissions);

    boolean isVisualMediaSelected();

    @NotNull
    List<String> mediaPermissions();

    boolean isExternalStorageRead();

    boolean isMediaImagesVideoGranted();

    @NotNull
    List<String> phoneStatePermissions();

    @NotNull
    List<String> extraPermissions();

    boolean isBackgroundAllowed();

    boolean isLocationGranted();

    boolean isExactAlarmGranted();

    @NotNull
    List<String> locationPermissions();
}
