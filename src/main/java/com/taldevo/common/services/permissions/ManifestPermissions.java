/*
 * Checks whether every given permission name is declared among the app manifest's requested
 * permissions. The declared set is read from PackageManager once, under a lock, and kept in a
 * static set for the life of the process.
 */
package com.taldevo.common.services.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashSet;

import app.log.Logger2;

public class ManifestPermissions {
    private static final String TAG = "a";

    private static final Object lock = new Object();
    private static HashSet<String> cachedPermissions;

    private static HashSet<String> loadManifestPermissions(Context context) {
        synchronized (lock) {
            if (cachedPermissions == null) {
                // The set is assigned before the lookup, so when the lookup fails or returns null
                // the empty set stays cached and later calls don't retry.
                cachedPermissions = new HashSet<>();
                String[] permissions;
                try {
                    permissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                } catch (Exception e) {
                    Logger2.logError(TAG, "ERROR: Failed to retrieve permissions from manifest: " + e);
                    return cachedPermissions;
                }
                if (permissions == null) {
                    return cachedPermissions;
                }
                cachedPermissions.addAll(Arrays.asList(permissions));
            }
            return cachedPermissions;
        }
    }

    public static boolean areAllInManifest(Context context, String[] permissions) {
        HashSet<String> manifestPermissions = loadManifestPermissions(context);
        // An empty array returns true, while a null array throws.
        for (String permission : permissions) {
            if (!manifestPermissions.contains(permission)) {
                Logger2.logDebug(TAG, "Permission: '" + permission + "' not found in manifest");
                return false;
            }
        }
        return true;
    }
}
