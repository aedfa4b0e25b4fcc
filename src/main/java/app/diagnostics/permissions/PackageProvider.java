/*
 * Contract for producing a list of AppInfo entries; implementations may fail with PackageManager's
 * name-not-found error, a device error or a lookup error.
 */
package app.diagnostics.permissions;

import android.content.pm.PackageManager;

import com.taldevo.diagnostics.device.DeviceException;
import com.taldevo.diagnostics.device.PackageLookupException;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.info2.AppInfo;

public interface PackageProvider {
    @NotNull
    List<AppInfo> getPackages() throws PackageManager.NameNotFoundException, DeviceException, PackageLookupException;
}
