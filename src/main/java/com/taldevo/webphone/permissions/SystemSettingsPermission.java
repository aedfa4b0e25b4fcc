/*
 * Represents the permission to write system settings. checkState asks Settings.System.canWrite on
 * each call. observe watches the android:write_settings app op for this package and calls back on
 * any change to it. request posts a launch of SystemSettingsActivity to the handler and calls back
 * at once, and release stops the app-op watch that observe registered.
 */
package com.taldevo.webphone.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.system_settings.SystemSettingsActivity;

import launcher.ForegroundLauncher;

import app.log.Logger2;

public class SystemSettingsPermission implements PermissionManager.Permission2 {
    private static final String TAG = "Q";
    private final Context context;
    private final AppOpsManager appOps;
    private final String permissionId;
    private final Handler handler;
    private AppOpsManager.OnOpChangedListener opChangedListener;
    private final ForegroundLauncher foregroundLauncher;
    private final PermissionManager.Requirement priority;

    public SystemSettingsPermission(
            Context context,
            ForegroundLauncher foregroundLauncher,
            String permissionId,
            PermissionManager.Requirement priority,
            Looper looper
    ) {
        // The application context is kept and the AppOpsManager is fetched from it.
        this.context = context.getApplicationContext();
        this.foregroundLauncher = foregroundLauncher;
        this.appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
        this.permissionId = permissionId;
        this.priority = priority;
        this.handler = new Handler(looper);
    }

    @Override
    public void release() {
        // Stops the listener stored by the most recent observe; each observe call replaces it.
        appOps.stopWatchingMode(opChangedListener);
    }

    @Override
    public void request(PermissionManager.Callback callback) {
        handler.post(() -> launchSystemSettings(callback));
    }

    @Override
    public PermissionManager.GrantState checkState() {
        // Returns Granted or NotGranted only; Rejected never comes from here.
        return Settings.System.canWrite(context)
                ? PermissionManager.GrantState.Granted : PermissionManager.GrantState.NotGranted;
    }

    @Override
    public void observe(PermissionManager.Callback callback) {
        // The lambda ignores op and package and just calls back, so the new mode is known only by
        // calling checkState again.
        opChangedListener = (op, packageName) -> onWriteSettingsChanged(callback, op, packageName);
        appOps.startWatchingMode("android:write_settings", context.getPackageName(),
                opChangedListener);
    }

    private void launchSystemSettings(PermissionManager.Callback callback) {
        final Intent intent = new Intent(context, SystemSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        foregroundLauncher.launch(intent);
        // Called right after the launch, not when the user decides.
        callback.call();
    }

    @Override
    public String getId() {
        return permissionId;
    }

    @Override
    public PermissionManager.Requirement getPriority() {
        return priority;
    }

    @Override
    public boolean getRefreshable() {
        return true;
    }

    /**
     * Logs, then forwards to the callback without inspecting op or packageName.
     */
    private static void onWriteSettingsChanged(PermissionManager.Callback callback, String op, String packageName) {
        Logger2.logDebug(TAG, "system settings permission changed");
        callback.call();
    }
}
