package app.info2;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

import com.taldevo.diagnostics.device.DeviceException;
import com.taldevo.diagnostics.device.PackageLookupException;
import com.taldevo.diagnostics.device.StorageAccessException;
import com.taldevo.diagnostics.device.StorageUuidNotFoundException;

import java.util.List;

/**
 * Each call returns a list of AppInfo and may fail on package-name lookup or storage access.
 */
public interface PermissionProvider {
    @NotNull
    List<AppInfo> getPermissions() throws PackageManager.NameNotFoundException, StorageAccessException;

    /**
     * @param context The context to use.
     * @param appInfo The [AppInfo] object with app details.
     * @return The app storage stats.
     */
    @NotNull
    AppStorageStats checkPermission(@NotNull Context context, @NotNull AppInfo appInfo) throws DeviceException, PackageLookupException, StorageUuidNotFoundException;
}
