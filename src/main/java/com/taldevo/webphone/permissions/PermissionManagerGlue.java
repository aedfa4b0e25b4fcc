/*
 * Creates the PermissionManager on its own HandlerThread, registers it in the ServiceLocator, and
 * turns each permission state change into a broadcast limited to this package. start first tears
 * down any registered manager, so the previous one is gone before its replacement is registered.
 * start and stop both hold the same lock. Receivers of ACTION_PERMISSIONS_CHANGED read the feature
 * name and grant state from the extras.
 */
package com.taldevo.webphone.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;

import locator.ServiceLocator;
import app.log.Logger2;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.utils.BroadcastActions;

public class PermissionManagerGlue {
    public static String ACTION_PERMISSIONS_CHANGED =
            "com.taldevo.webphone.permissions.action.PERMISSIONS_CHANGED";
    public static String EXTRA_FEATURE =
            "com.taldevo.webphone.permissions.extra.FEATURE";
    public static String EXTRA_GRANTED_STATE =
            "com.taldevo.webphone.permissions.extra.GRANTED_STATE";
    private static final String TAG = "PermissionManagerGlue";
    /**
     * Guards creating, registering and tearing down the manager so concurrent start and stop calls
     * do not interleave.
     */
    private static final Object lock = new Object();

    public interface ManagerCallback {
        void onManagerReady(PermissionManager permissionManager, Looper looper);
    }

    private static PermissionManager.PermissionListener createPermissionListener(Context context) {
        // Every state change the manager reports becomes one broadcast.
        return (feature, permissionState, callback) -> sendPermissionBroadcast(context, feature,
                permissionState, callback);
    }

    private static void sendPermissionBroadcast(Context context, String feature,
            PermissionManager.PermissionState permissionState, PermissionManager.Callback callback) {
        final Intent intent = new Intent(ACTION_PERMISSIONS_CHANGED);
        intent.putExtra(EXTRA_FEATURE, feature);
        // The state travels as its enum name; GrantState.Granted is sent as Granted.
        intent.putExtra(EXTRA_GRANTED_STATE, permissionState.state.name());
        intent.setPackage(context.getPackageName());
        Logger2.logDebug(TAG,
                "listener: Sending broadcast for feature " + feature + ", state=" + permissionState.state
                        .name());
        // Only receivers holding the global access permission get it; the manager's callback is
        // called after the broadcast is sent.
        context.sendBroadcast(intent, BroadcastActions.getGlobalAccessAction(context));
        callback.call();
    }

    public static void start(ManagerCallback managerCallback, Context context) {
        // Runs before taking the lock here so any previous manager is torn down and unregistered
        // before the new one exists.
        stop();
        synchronized (lock) {
            final HandlerThread handlerThread = new HandlerThread(
                    PermissionManagerGlue.class.getSimpleName());
            handlerThread.start();
            // The manager runs on the new thread's looper, which is also passed to the callback so
            // callers can use the same thread.
            PermissionManager permissionManager = new PermissionManager(handlerThread.getLooper());
            permissionManager
                    .addListener(createPermissionListener(context), PermissionManager.Priority2.High);
            ServiceLocator.getInstance().register(PermissionManager.class, permissionManager);
            // The callback runs on the caller's thread while the lock is still held.
            managerCallback.onManagerReady(permissionManager, handlerThread.getLooper());
        }
    }

    public static void stop() {
        synchronized (lock) {
            PermissionManager permissionManager = ServiceLocator.getInstance()
                    .getService(PermissionManager.class);
            if (permissionManager != null) {
                permissionManager.teardown();
                // The torn-down manager is replaced with null in the locator.
                ServiceLocator.getInstance().register(PermissionManager.class, null);
            }
        }
    }
}
