package com.taldevo.common.services.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Permission checks by name for code that has only a Context.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** True when the runtime permission is granted to this app. */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the user has given notification access to the listener component (flattened
     * component name, or its class name) in the system settings.
     */
    public static boolean isPermissionGranted(Context context, String listenerName) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabled != null && listenerName != null && enabled.contains(listenerName);
    }
}
