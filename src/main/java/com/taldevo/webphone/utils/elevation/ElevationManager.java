/*
 * Shares one binding to an external plugin service among many requesters, counting references so
 * the service stays bound while any holder remains. Requests from allocate are posted to the main
 * looper. The first reference binds the service and queues its callback, and later requests either
 * receive the cached handle or wait for the pending bind. On success, each waiting callback gets
 * its own shared wrapper. Releasing the last wrapper resets the state and lets the bound handle
 * unbind.
 */
package com.taldevo.webphone.utils.elevation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.util.HashSet;
import java.util.List;

import app.log.Logger2;

public class ElevationManager {
    private static final String TAG = "ElevationPlugin";

    private static final ComponentName SERVICE_COMPONENT =
            new ComponentName("com.taldevo.signatureplugin", "com.taldevo.signatureplugin.PluginService");
    private static ElevationManager instance = null;
    private final Context context;
    /**
     * Holds callbacks waiting for the current bind and is cleared after each delivery; as a set,
     * the same callback object added twice is notified once.
     */
    private final HashSet<AllocationCallback> callbacks = new HashSet<>();
    /**
     * Handed to every bound handle; each call releases one reference and answers true only when
     * the count reaches zero.
     */
    private final UnbindPolicy shouldUnbind = () -> releaseReference();
    private final Handler handler;
    /**
     * Each allocate or successful tryAllocate adds one; each release removes one.
     */
    private int referenceCount = 0;
    private ElevationHandle plugin = null;

    /**
     * Receives results from the service connection and reposts them to the main looper before
     * touching shared state.
     */
    private final AllocationCallback connectionCallback = new AllocationCallback() {
        private void handleFailure() {
            Logger2.logDebug(TAG, "onFailure");
            failPending();
        }

        private void handleSuccess(ElevationHandle plugin) {
            Logger2.logDebug(TAG, "onSuccess binding: " + plugin);
            deliverPlugin(plugin);
            // Because this runs on the main looper, the posted delivery executes after this
            // assignment, and later requests see the cached handle.
            ElevationManager.this.plugin = plugin;
        }

        @Override
        public void onFailure() {
            handler.post(this::handleFailure);
        }

        @Override
        public void onSuccess(ElevationHandle plugin) {
            handler.post(() -> handleSuccess(plugin));
        }
    };

    private ElevationManager(Context context) {
        // The singleton lives for the whole process, so it keeps the application context rather
        // than a shorter-lived one.
        this.context = context.getApplicationContext();
        this.handler = new Handler(this.context.getMainLooper());
    }

    public static synchronized ElevationManager getInstance(Context context) {
        if (instance == null) {
            instance = new ElevationManager(context);
        }
        return instance;
    }

    private void failPending() {
        // move to main looper
        handler.post(this::notifyFailure);
    }

    private void deliverPlugin(ElevationHandle plugin) {
        // move to main looper
        handler.post(() -> notifySuccess(plugin));
    }

    private void allocateOnMain(AllocationCallback callback) {
        bindAndQueue(callback);
    }

    private void bindAndQueue(AllocationCallback callback) {
        boolean connect;
        synchronized (this) {
            referenceCount++;
            callbacks.add(callback);

            // When a handle is already cached, the new reference is counted and the handle goes to
            // every queued callback.
            if (plugin != null) {
                deliverPlugin(plugin);
                return;
            }

            // A bind is already pending; for example, a second caller sees count 2 and waits for
            // the first bind's result.
            if (referenceCount > 1) {
                return;
            }

            connect = context.bindService(
                    new Intent()
                            .setComponent(SERVICE_COMPONENT),
                    new PluginServiceConnection(context, handler, connectionCallback, shouldUnbind),
                    Context.BIND_AUTO_CREATE);

            // A refused bind fails every queued callback and resets the count to zero.
            if (!connect) {
                Logger2.logDebug(TAG, "failed to bind plugin, callback: " + callback);
                failPending();
            }
        }
    }

    /**
     * Clearing the count and cached handle first means the next allocate starts a fresh bind.
     */
    private void notifyFailure() {
        synchronized (this) {
            reset();
        }

        for (AllocationCallback callback : callbacks) {
            callback.onFailure();
        }

        callbacks.clear();
    }

    /**
     * Each callback gets its own wrapper around the same handle, so each must be destroyed once to
     * release its reference.
     */
    private void notifySuccess(ElevationHandle plugin) {
        for (AllocationCallback callback : callbacks) {
            callback.onSuccess(new SharedElevationPlugin(plugin));
        }

        callbacks.clear();
    }

    /**
     * Example: two holders give count 2; the first release leaves 1 and returns false, and the
     * second reaches 0, resets and returns true to unbind.
     */
    private boolean releaseReference() {
        synchronized (this) {
            referenceCount--;
            if (referenceCount > 0) {
                return false;
            }

            Logger2.logDebug(TAG, "reference count is zero - instructing to unbind");
            reset();
        }
        return true;
    }

    private void reset() {
        referenceCount = 0;
        plugin = null;
    }

    public void allocate(AllocationCallback callback) {
        Logger2.logDebug(TAG, "allocate, callback: " + callback);
        handler.post(() -> allocateOnMain(callback));
    }

    public boolean isConnected() {
        synchronized (this) {
            return this.plugin != null;
        }
    }

    public boolean isServiceInstalled() {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentServices(new Intent().setComponent(SERVICE_COMPONENT), 0);
        // True only when exactly one installed service resolves the fixed component.
        return list.size() == 1;
    }

    /**
     * Succeeds only when a handle is already cached, counting a reference; otherwise it returns
     * null without binding.
     */
    public ElevationHandle tryAllocate() {
        Logger2.logDebug(TAG, "tryAllocate");
        synchronized (this) {
            if (this.plugin != null) {
                referenceCount++;
                return new SharedElevationPlugin(this.plugin);
            }
        }

        return null;
    }
}
