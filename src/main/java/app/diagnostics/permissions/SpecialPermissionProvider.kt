/*
 * Builds, for each app from the PermissionProvider, a list of PermissionInfo entries for the
 * special permission types its package declares, and keeps only apps that end up with some. Each
 * public call first asks the DeviceCapabilityChecker to require GET_SPECIAL_PERMISSION, which
 * throws when a check fails. Per PermissionType, presence comes from the manifest, state from
 * grant flags or secure settings strings, and extras are filled only for location. Every helper
 * queries the PackageManager again, and a missing package becomes a PackageLookupException.
 */
package app.diagnostics.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.info2.AppInfo
import app.info2.PermissionInfo
import app.info2.PermissionProvider
import app.info2.PermissionType
import com.taldevo.diagnostics.device.getContentResolverChecked
import com.taldevo.diagnostics.device.getPackageManagerChecked
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.PackageLookupException

/**
 * Provides detailed permission information for all installed packages,
 * including special/dangerous permissions like notification access,
 * location access, overlay permissions, etc.
 */
class SpecialPermissionProvider(
    private val context: Context,
    private val permissionValidator: DeviceCapabilityChecker,
    private val appInfoProvider: PermissionProvider
) : PackageProvider {

    /**
     * Retrieves detailed permission information for all packages
     * that have special permissions.
     *
     * @return List of [AppInfo] objects containing permission details
     */
    override fun getPackages(): List<AppInfo> {
        // Checked here and again in each getPackagePermissions call, so a failing capability check
        // throws before any package is read.
        permissionValidator.require(DeviceInfoRequest.GET_SPECIAL_PERMISSION)
        return mutableListOf<AppInfo>().apply {
            for (app in appInfoProvider.getPermissions()) {
                // Overwrites listOfPermissions in place on the app object returned by the
                // provider.
                app.listOfPermissions = getPackagePermissions(app.packageName)
                // Only apps for which hasPermissions() returns true after that assignment go into
                // the result.
                if (app.hasPermissions()) add(app)
            }
        }
    }

    /**
     * Usable for a single package; a package that cannot be found surfaces as
     * PackageLookupException from the lookup helpers.
     */
    fun getPackagePermissions(packageName: String): ArrayList<PermissionInfo> {
        permissionValidator.require(DeviceInfoRequest.GET_SPECIAL_PERMISSION)
        val permissions = ArrayList<PermissionInfo>()
        // Entries come out in PermissionType declaration order, one per type the package declares,
        // so every added PermissionInfo carries has = true.
        for (type in PermissionType.values()) {
            val has = hasPermission(type, packageName)
            if (!has) continue // Skip permission types the package doesn't have
            permissions.add(
                PermissionInfo(
                    has,
                    getPermissionState(type, packageName),
                    type,
                    buildExtras(type, packageName)
                )
            )
        }
        return permissions
    }

    /**
     * Presence means the manifest declares it: requested permissions for most types, but for
     * notification listener and accessibility a service guarded by the bind permission; LOCATION
     * counts either coarse or fine.
     */
    private fun hasPermission(type: PermissionType, packageName: String): Boolean = when (type) {
        PermissionType.LOCATION -> declaresPermission(Manifest.permission.ACCESS_COARSE_LOCATION, packageName) || declaresPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName)
        PermissionType.NOTIFICATION_LISTENER -> declaresServicePermission("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", packageName)
        PermissionType.DRAW_OVERLAY -> declaresPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packageName)
        PermissionType.ACCESSIBILITY -> declaresServicePermission("android.permission.BIND_ACCESSIBILITY_SERVICE", packageName)
        PermissionType.USAGE -> declaresPermission(Manifest.permission.PACKAGE_USAGE_STATS, packageName)
        PermissionType.BATTERY_OPTIMIZATION_IGNORE -> declaresPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageName)
    }

    /**
     * State codes: 2 when granted or enabled, 1 when not, and 0 where no state is read.
     */
    private fun getPermissionState(type: PermissionType, packageName: String): Int = when (type) {
        PermissionType.LOCATION -> locationState(packageName)
        PermissionType.NOTIFICATION_LISTENER -> notificationListenerState(packageName)
        PermissionType.DRAW_OVERLAY -> {
            // State is not checked for this permission type
            0
        }

        PermissionType.USAGE -> {
            // State is not checked for this permission type
            0
        }

        PermissionType.ACCESSIBILITY -> accessibilityState(packageName)
        PermissionType.BATTERY_OPTIMIZATION_IGNORE -> batteryOptimizationState(packageName)
    }

    /**
     * Only LOCATION gets extras; every other type gets a fresh empty map.
     */
    private fun buildExtras(type: PermissionType, packageName: String): HashMap<String, Any> = when (type) {
        PermissionType.LOCATION -> buildLocationExtras(packageName)
        else -> hashMapOf<String, Any>()
    }

    private fun buildLocationExtras(packageName: String): HashMap<String, Any> {
        val extras = HashMap<String, Any>()
        // From Q on, the background flag reflects the grant of ACCESS_BACKGROUND_LOCATION; below Q
        // the key is set to true without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            extras["location_background_allowed"] = requestsPermissionFlagged(Manifest.permission.ACCESS_BACKGROUND_LOCATION, packageName)
        } else {
            extras["location_background_allowed"] = true
        }

        // Fine is tested first, so a package granted both reports precise; with neither granted,
        // location_accuracy is left out of the map.
        if (requestsPermissionFlagged(Manifest.permission.ACCESS_FINE_LOCATION, packageName)) {
            extras["location_accuracy"] = "precise"
        } else if (requestsPermissionFlagged(Manifest.permission.ACCESS_COARSE_LOCATION, packageName)) {
            extras["location_accuracy"] = "proximate"
        }
        return extras
    }

    // 2 when the permission is granted, 1 otherwise
    private fun batteryOptimizationState(packageName: String) = if (requestsPermissionFlagged(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageName))
        2 else 1

    // 2 when fine or coarse location is granted, 1 otherwise
    private fun locationState(packageName: String): Int = if (requestsPermissionFlagged(Manifest.permission.ACCESS_FINE_LOCATION, packageName) ||
        requestsPermissionFlagged(Manifest.permission.ACCESS_COARSE_LOCATION, packageName)) {
        2
    } else {
        1
    }


    // 2 if the package appears in the enabled accessibility services, 1 otherwise
    private fun accessibilityState(packageName: String): Int {
        // Reads the enabled accessibility services secure setting through the checked content
        // resolver.
        val enabled = Settings.Secure.getString(
            context.getContentResolverChecked(),
            "enabled_accessibility_services"
        )
        // A null setting yields 1; a match is a plain substring test of the package name against
        // the whole setting string.
        return if (enabled != null && enabled.contains(packageName)) {
            2
        } else {
            1
        }
    }

    // Throws PackageLookupException
    private fun declaresPermission(permission: String, packageName: String): Boolean {
        // Looks only at whether the permission is requested, not whether it is granted; a null
        // requestedPermissions counts as empty and gives false.
        try {
            val packageInfo = context.getPackageManagerChecked().getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
            for (element in packageInfo.requestedPermissions.orEmpty()) {
                if (element == permission) {
                    return true
                }
            }
            return false
        } catch (e: PackageManager.NameNotFoundException) {
            // Turns the platform lookup failure into PackageLookupException, which propagates out
            // of getPackagePermissions and getPackages.
            throw PackageLookupException("Package $packageName not found")
        }
    }

    /**
     * Returns true only if the permission is requested and the requestedPermissionsFlags entry at
     * the same index has the PackageInfo.REQUESTED_PERMISSION_GRANTED bit set. For example, a
     * flags value of REQUESTED_PERMISSION_GRANTED gives true and 0 gives false, and an unrequested
     * permission also gives false.
     */
    private fun requestsPermissionFlagged(permission: String, packageName: String): Boolean {
        try {
            val pkgInfo = context.getPackageManagerChecked().getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )

            val requestedPermissions = pkgInfo.requestedPermissions
            if (requestedPermissions != null) {
                for (i in requestedPermissions.indices) {
                    if (requestedPermissions[i] == permission) {
                        return (pkgInfo.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) > 0
                    }
                }
            }

            return false
        } catch (e: PackageManager.NameNotFoundException) {
            throw PackageLookupException("Package $packageName not found")
        }
    }

    /**
     * Looks at declared services rather than requested permissions. It returns true when any
     * service's permission attribute equals the given string, and false when the package has no
     * services or none match.
     */
    private fun declaresServicePermission(permission: String, packageName: String): Boolean {
        try {
            val pkgInfo = context.getPackageManagerChecked().getPackageInfo(
                packageName,
                PackageManager.GET_SERVICES
            )
            val services = pkgInfo.services
            if (services != null) {
                for (serviceInfo in services) {
                    if (serviceInfo.permission == permission) {
                        return true
                    }
                }
            }
            return false
        } catch (e: PackageManager.NameNotFoundException) {
            throw PackageLookupException("Package $packageName not found")
        }
    }

    /**
     * The suppression covers reading the deprecated NOTIFICATION_LISTENERS_KEY below.
     */
    @Suppress("DEPRECATION")
    private fun notificationListenerState(packageName: String): Int {
        val enabledListeners = Settings.Secure.getString(
            context.getContentResolverChecked(),
            NOTIFICATION_LISTENERS_KEY
        )

        // Same rule as accessibilityState: a null setting gives 1 and a substring match gives 2.
        return if (enabledListeners != null && enabledListeners.contains(packageName)) {
            2
        } else {
            1
        }
    }

    /**
     * Holds the secure-settings key for enabled notification listeners that
     * notificationListenerState reads.
     */
    companion object {
        @Deprecated(message = "String is deprecated. In the future could return empty list from Settings.Secure.getString()")
        const val NOTIFICATION_LISTENERS_KEY: String = "enabled_notification_listeners"
    }
}
