/*
 * Obtains screen-capture consent for mirroring and reports it through a per-request result
 * callback, plus three status hooks (required, maybe required, rejected). Each public method only
 * posts to a Handler on the given Looper, so the pending flag, pending callback and hooks are read
 * and written on that looper's thread. A request first tries a consent Intent cached on Android Q
 * and newer. Otherwise it marks itself pending and starts MirrorProviderActivity through the
 * foreground launcher, passing a binder listener and the system capture intent. Listener results
 * are posted back, and only the current pending request may complete; an abort fails the request
 * and brings the activity back to the front.
 */
package com.taldevo.webphone.permissions.mirroring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.log.Logger2;

import com.taldevo.display.mirrorprovider.MirrorProviderActivity;
import com.taldevo.source.mirrorprovider.MirrorProviderIpc;

import launcher.ForegroundLauncher;
import cache.IntentCache;

public class MirroringPermissionManager {
    private static String TAG = "MirroringPermissionManager";
    private Context context;
    private final ForegroundLauncher foregroundLauncher;
    private Handler handler;
    /**
     * Allows at most one request in flight; it is cleared before any outcome is reported, so late
     * listener results fail the guard.
     */
    private boolean requestPending;
    /**
     * Identifies which request's listener may still complete; it is not nulled afterwards, so
     * requestPending must be checked with it.
     */
    private ResultCallback pendingCallback;
    /**
     * Holds the last successful consent Intent under MEDIA_INTENT_KEY; it is read and written only
     * when the SDK is Q or newer.
     */
    private IntentCache repository;
    private static final String MEDIA_INTENT_KEY = "media_intent";

    @FunctionalInterface
    interface Callback {
        void call();
    }

    @FunctionalInterface
    interface ResultCallback {
        void onResult(
            int resultCode,
            Intent data,
            boolean success,
            String message
        );
    }

    // default callback implementations are no-ops
    private Callback requiredCallback = MirroringPermissionManager::noOpRequiredCallback;
    private Callback rejectedCallback = MirroringPermissionManager::noOpRejectedCallback;
    private Callback maybeRequiredCallback =
        MirroringPermissionManager::noOpMaybeRequiredCallback;

    /**
     * All later work runs on this looper's thread, including the result callbacks handed to
     * requests.
     */
    MirroringPermissionManager(
        Context context,
        ForegroundLauncher foregroundLauncher,
        IntentCache repository,
        Looper looper
    ) {
        this.context = context;
        this.foregroundLauncher = foregroundLauncher;
        this.requestPending = false;
        this.handler = new Handler(looper);
        this.repository = repository;
    }

    /**
     * Brings MirrorProviderActivity forward with an empty bundle, so it carries no listener or
     * capture intent, and starts it directly through the context rather than the foreground
     * launcher.
     */
    private void launchMainActivity() {
        Intent mainActivity = new Intent(context, MirrorProviderActivity.class);
        Bundle extras = new Bundle();
        mainActivity.putExtra("bundle", extras);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivity.setAction(Intent.ACTION_MAIN);
        mainActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(mainActivity);
    }

    /**
     * Does nothing when no request is pending. The flag is cleared before reporting, so if the old
     * listener reports later, handleSuccess, handleFailure and handleInterrupted all ignore it.
     */
    private void abortPendingRequest() {
        if (requestPending) {
            launchMainActivity();
            requestPending = false;
            pendingCallback.onResult(0, null, false, "permission request aborted");
        }
    }

    private static void noOpRequiredCallback() {}
    private static void noOpRejectedCallback() {}
    private static void noOpMaybeRequiredCallback() {}

    /**
     * Parameter order here is required, rejected, maybe required, which differs from setCallbacks;
     * setCallbacks reorders its arguments to match.
     */
    private void applyCallbacks(
        Callback requiredCallback,
        Callback rejectedCallback,
        Callback maybeRequiredCallback
    ) {
        this.requiredCallback = requiredCallback;
        this.rejectedCallback = rejectedCallback;
        this.maybeRequiredCallback = maybeRequiredCallback;
    }

    private void requestScreenCapturePermissionsInternal(
        ResultCallback callback
    ) {
        // A second request fails at once with result code 0 and leaves the first request
        // untouched, rather than replacing it.
        if (requestPending) {
            callback.onResult(
                0,
                null,
                false,
                "permission request already pending"
            );
            return;
        }
        // A cached hit returns RESULT_OK with the stored Intent without setting the pending flag
        // or launching anything. A key mapped to null falls through to a fresh request.
        if (isAndroidQOrNewer() && this.repository.contains(MEDIA_INTENT_KEY)) {
            Intent data = (Intent) this.repository.get(MEDIA_INTENT_KEY);
            if (data != null) {
                Logger2.logDebug(TAG, "requestScreenCapturePermissions, posting cached intent");
                callback.onResult(
                        Activity.RESULT_OK,
                        data,
                        true,
                        ""
                );
                return;
            }
        }
        // Below Q the cache is never consulted, so the maybe-required hook fires in place of the
        // required one.
        if (isAndroidQOrNewer()) {
            Logger2.logDebug(TAG, "permission required");
            requiredCallback.call();
        } else {
            Logger2.logDebug(TAG, "permission maybe required");
            maybeRequiredCallback.call();
        }
        // Set before the activity is launched so that any listener result can match this callback.
        pendingCallback = callback;
        requestPending = true;
        // Each listener method only posts to the handler, so state changes happen on the looper
        // thread, in order with other posted work.
        MirrorProviderIpc.MirrorProviderListenerStub listener =
            new MirrorProviderIpc.MirrorProviderListenerStub() {
                @Override
                public boolean isAlive() {
                    return true;
                }

                @Override
                public void onSuccess(int resultCode, Intent data) {
                    handler.post(() -> handleSuccess(callback, data, resultCode));
                }

                @Override
                public void onAttemptInterrupted() {
                    handler.post(() -> handleInterrupted(callback));
                }

                @Override
                public void onFailure(int res) {
                    handler.post(() -> handleFailure(res, callback));
                }

                private void handleInterrupted(ResultCallback callback) {
                    Logger2.logDebug(TAG, "IMirrorProviderIntentListener onAttemptInterrupted!");
                    // Example: request A is aborted, then request B goes pending; if A's listener
                    // later reports, pendingCallback is B, so A's report is dropped.
                    if (requestPending && pendingCallback == callback) {
                        requestPending = false;
                        callback.onResult(0, null, false, "permission request interrupted");
                    }
                }

                private void handleFailure(int res, ResultCallback callback) {
                    Logger2.logDebug(TAG, "IMirrorProviderIntentListener onFailure, res: " + res);
                    if (requestPending && pendingCallback == callback) {
                        requestPending = false;
                        Logger2.logDebug(TAG, "permission rejected");
                        // The rejected hook runs before the caller's result is delivered.
                        rejectedCallback.call();
                        callback.onResult(0, null, false, "permission request rejected");
                    }
                }

                private void handleSuccess(
                    ResultCallback callback,
                    Intent data,
                    int resultCode
                ) {
                    Logger2.logDebug(TAG,"IMirrorProviderIntentListener onSuccess!");
                    if (requestPending && pendingCallback == callback) {
                        requestPending = false;
                        if (isAndroidQOrNewer()) {
                            // A clone is cached, so the stored Intent is a separate object from
                            // the one given to the caller.
                            repository.put(MEDIA_INTENT_KEY, (Intent)data.clone());
                        }
                        callback.onResult(
                            resultCode,
                            data,
                            true,
                            ""
                        );
                    }
                }
            };
        MediaProjectionManager mediaProjectionManager =
            (MediaProjectionManager) context.getSystemService(
                Context.MEDIA_PROJECTION_SERVICE
            );
        Intent screenCaptureIntent =
            mediaProjectionManager.createScreenCaptureIntent();
        // The bundle under the "bundle" key carries both the listener binder and the system
        // capture intent to MirrorProviderActivity.
        Intent intent = new Intent(context, MirrorProviderActivity.class);
        Bundle extras = new Bundle();
        extras.putBinder(MirrorProviderActivity.EXTRA_CB_LISTENER,
            listener.asBinder());
        extras.putParcelable(
            MirrorProviderActivity.EXTRA_SCREEN_CAPTURE_INTENT,
            screenCaptureIntent
        );
        intent.putExtra("bundle", extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        foregroundLauncher.launch(intent);
    }

    private boolean isBeforeAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    private boolean isAndroidQOrNewer() {
        return !isBeforeAndroidQ();
    }

    /**
     * Takes effect later on the looper, after any work posted before it.
     */
    public void abortRequest() {
        handler.post(
            () -> abortPendingRequest()
        );
    }

    /**
     * Because the handler runs posts in order, a request posted after this call sees the new
     * hooks.
     */
    public void setCallbacks(
        Callback requiredCallback,
        Callback maybeRequiredCallback,
        Callback rejectedCallback
    ) {
        handler.post(
            () -> applyCallbacks(
                requiredCallback,
                rejectedCallback,
                maybeRequiredCallback
            )
        );
    }

    /**
     * Returns at once; the callback is invoked later on the looper thread in every outcome.
     */
    public void requestScreenCapturePermissions (
        ResultCallback callback
    ) {
        handler.post(
            () -> requestScreenCapturePermissionsInternal(callback)
        );
    }
}
