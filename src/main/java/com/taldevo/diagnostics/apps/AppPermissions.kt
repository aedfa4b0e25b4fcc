/*
 * Lists the permissions an app requests, each tagged with its grant state and its base protection
 * level. Package info is loaded with GET_PERMISSIONS. Each requested name is then paired by index
 * with its flags and looked up for its protection type. Only entries that pass both the protection
 * filter and the grant filter are kept.
 */
package com.taldevo.diagnostics.apps

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo.PROTECTION_DANGEROUS
import android.content.pm.PermissionInfo.PROTECTION_MASK_BASE
import android.content.pm.PermissionInfo.PROTECTION_NORMAL
import app.info.PermissionFilter
import app.info.PermissionInfo
import app.info.ProtectionLevel

class AppPermissions {

    fun listPermissions(
        context: Context,
        packageName: String,
        permissionListRequest: PermissionFilter = PermissionFilter.ALL,
        filter: ProtectionLevel = ProtectionLevel.ALL
    ): List<PermissionInfo> {

        val packageManager = context.packageManager
            ?: throw PackageManagerUnavailableException("PackageManager is not accessible")

        val packageInfo =
            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            } catch (e: PackageManager.NameNotFoundException) {
                throw PackageNotFoundException("Package $packageName is not found")
            }

        // A package that requests nothing returns early, so the loop never indexes a null flags
        // array.
        if (packageInfo.requestedPermissions == null ||
            packageInfo.requestedPermissions!!.isEmpty()
        ) {
            return emptyList()
        }

        val result = mutableListOf<PermissionInfo>()

        // requestedPermissionsFlags runs parallel to requestedPermissions, so index i in one
        // describes the same permission in the other.
        packageInfo.requestedPermissions!!.forEachIndexed { i, name ->
            val partGrantState =
                (packageInfo.requestedPermissionsFlags!![i].and(PackageInfo.REQUESTED_PERMISSION_GRANTED) > 0)
            val grantState = if (partGrantState) PermissionFilter.GRANTED else PermissionFilter.DENIED

            val protectionLevel =
                try {
                    val protectionFlags =
                        packageManager.getPermissionInfo(name, PackageManager.GET_META_DATA).protection
                    // The mask keeps only the base type and drops modifier bits, so a dangerous
                    // permission that also carries extra flags still matches PROTECTION_DANGEROUS.
                    when (protectionFlags and PROTECTION_MASK_BASE) {
                        PROTECTION_NORMAL -> {
                            ProtectionLevel.PROTECTION_NORMAL
                        }
                        PROTECTION_DANGEROUS -> {
                            ProtectionLevel.PROTECTION_DANGEROUS
                        }
                        else -> {
                            // Any base type other than normal or dangerous, signature or
                            // otherwise, is reported as signature.
                            ProtectionLevel.PROTECTION_SIGNATURE
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    ProtectionLevel.UNKNOWN
                }

            // ALL acts as a wildcard for either filter; for example, DANGEROUS with GRANTED keeps
            // only granted dangerous permissions.
            if (protectionLevel == filter || filter == ProtectionLevel.ALL) {
                if (grantState == permissionListRequest ||
                    permissionListRequest == PermissionFilter.ALL
                ) {
                    result.add(
                        PermissionInfo(
                            name = name,
                            granted = grantState,
                            protection = protectionLevel
                        )
                    )
                }
            }
        }
        return result
    }
}
