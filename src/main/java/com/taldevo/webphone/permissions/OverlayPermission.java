/*
 * Manages the permission to draw over other apps. A request launches OverlayActivity and starts an
 * OverlayAccessChecker, whose OverlayCallback clears overlayShown, hides the launcher and, on a
 * grant, calls the observe listener. checkState queries the system on every call and returns
 * either Granted or Rejected, never NotGranted. request, observe and release run their work on the
 * handler's looper.
 */
package com.taldevo.webphone.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.overlay.OverlayAccessChecker;
import com.taldevo.overlay.OverlayActivity;
import com.taldevo.utils_internal.settings.CompatibilityUtils;

import launcher.ForegroundLauncher;

public class OverlayPermission implements PermissionManager.Permission2 {

    private static final String TAG = "K";
    private final String permissionId;
    /**
     * Package-private so OverlayCallback can clear it; true while a check started by showOverlay
     * is running.
     */
    boolean overlayShown;

    private final Context context;
    private final OverlayAccessChecker overlay;
    private final Handler handler;
    private final ForegroundLauncher permissionIntentLauncher;
    private PermissionManager.Callback changeListener;
    private final PermissionManager.Requirement priority;

    public OverlayPermission(
            Context context,
            ForegroundLauncher permissionIntentLauncher,
            String permissionId,
            Looper looper,
            PermissionManager.Requirement priority
    ) {
        this.context = context;
        this.permissionIntentLauncher = permissionIntentLauncher;
        this.permissionId = permissionId;
        this.handler = new Handler(looper);
        this.overlay = new OverlayAccessChecker(context);
        this.priority = priority;
    }

    /**
     * Static accessors let OverlayCallback reach these private fields.
     */
    static PermissionManager.Callback getChangeListener(OverlayPermission permission) {
        return permission.changeListener;
    }

    static ForegroundLauncher getLauncher(OverlayPermission permission) {
        return permission.permissionIntentLauncher;
    }

    private void setChangedCallback(PermissionManager.Callback callback) {
        this.changeListener = callback;
    }

    /**
     * The activity is launched on every request; a repeat while a check is running resets that
     * check instead of starting a second one.
     */
    private void showOverlay() {
        launchOverlayActivity();

        if (overlayShown) {
            overlay.reset();
        } else {
            overlayShown = true;
            overlay.start(new OverlayCallback(this));
        }
    }

    private void launchOverlayActivity() {
        final Intent intent = new Intent(context, OverlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissionIntentLauncher.launch(intent);
    }

    @Override
    public void release() {
        // Stops the checker on the handler thread.
        handler.post(overlay::stop);
    }

    @Override
    public void request(PermissionManager.Callback callback) {
        handler.post(() -> showOverlay());
    }

    @Override
    public PermissionManager.GrantState checkState() {
        if (!CompatibilityUtils.canShowFloatingWindow(context)) {
            return PermissionManager.GrantState.Rejected;
        }
        return PermissionManager.GrantState.Granted;
    }

    @Override
    public void observe(PermissionManager.Callback callback) {
        handler.post(() -> setChangedCallback(callback));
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
}
