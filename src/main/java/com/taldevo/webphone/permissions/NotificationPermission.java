/*
 * Tracks whether the notification listener permission is granted and launches the screen that asks
 * for it. Grant state lives in an AtomicReference that starts as NotGranted. It changes from three
 * sources: the SystemSettingObserver value, service up and down broadcasts, and status messages
 * arriving at this object's Messenger. setState notifies the observe callback only on a real
 * change. request, observe and release post their work to a handler on the constructor's looper,
 * and that handler also receives the Messenger's messages.
 */
package com.taldevo.webphone.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.atomic.AtomicReference;

import analytics.OnboardingListener;
import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;
import app.receiver.ReceiverRegistrar;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.notification.NotificationsActivity;
import com.taldevo.universal_control.SystemSettingObserver;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.utils_internal.settings.CompatibilityUtils;
import com.taldevo.utils_internal.settings.OemAutoStart;
import com.taldevo.webphone.app.mde.adhoc.AdHocPermissionsActivity;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import kotlin.Unit;

import launcher.ForegroundLauncher;

public class NotificationPermission implements PermissionManager.Permission2 {

    private static final String TAG = "NotificationsPermission";
    private final String permissionId;
    private final PermissionManager.Requirement priority;
    private final Context context;

    private final ForegroundLauncher permissionIntentLauncher;
    private final Handler handler;
    private final OnboardingListener androidPermissionReport;
    private final SystemSettingObserver<Boolean> notificationEnableState;
    /**
     * Set by observe on the handler thread; until then state changes are recorded but reported to
     * no one.
     */
    private PermissionManager.Callback changeListener;
    /**
     * Wraps the StatusHandler; its binder is broadcast to the listener service so replies reach
     * handleMessage.
     */
    private Messenger messenger;
    /**
     * Written by setState and read by checkState, which may run on a thread other than the
     * handler's.
     */
    private AtomicReference<PermissionManager.GrantState> grantedState;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(NotificationListenerService.ACTION_SERVICE_UP)) {
                Logger2.logDebug(TAG, "got ACTION_NOTIFICATION_LISTENER_SERVICE_UP");
                // On service up the permission is reported as on, but the grant state comes from
                // the observer's current value instead of being forced to Granted.
                androidPermissionReport.onNotificationPermissionChanged(true);
                applyEnabled(notificationEnableState.getCurrentValue());
            }

            // Service down sets NotGranted regardless of the setting's value.
            if (intent.getAction().equals(NotificationListenerService.ACTION_SERVICE_DOWN)) {
                Logger2.logDebug(TAG, "got ACTION_NOTIFICATION_LISTENER_SERVICE_DOWN");
                setState(PermissionManager.GrantState.NotGranted);
            }
        }
    };

    public NotificationPermission(
            Context context,
            ForegroundLauncher permissionIntentLauncher,
            String permissionId,
            PermissionManager.Requirement priority,
            OnboardingListener androidPermissionReport,
            SystemSettingObserver<Boolean> notificationEnableState,
            Looper looper
    ) {
        this.context = context;
        this.permissionIntentLauncher = permissionIntentLauncher;
        this.permissionId = permissionId;
        this.priority = priority;
        // The handler and messenger must exist before registerReceivers, which passes the handler
        // to the receiver registration and broadcasts the messenger's binder.
        this.handler = new StatusHandler(looper);
        this.messenger = new Messenger(this.handler);
        this.grantedState = new AtomicReference<>(PermissionManager.GrantState.NotGranted);
        this.androidPermissionReport = androidPermissionReport;
        this.notificationEnableState = notificationEnableState;

        this.registerReceivers();
    }

    private void registerReceivers() {
        // The change callback is attached before listening starts, so any change reported once
        // listening begins reaches applyEnabled.
        notificationEnableState.setOnValueChanged((b) -> onNotificationEnabledChanged(b));
        notificationEnableState.startListening();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotificationListenerService.ACTION_SERVICE_UP);
        intentFilter.addAction(NotificationListenerService.ACTION_SERVICE_DOWN);
        try {
            // Only senders holding the global access permission may deliver. A rejected
            // registration is logged and reported, and construction still goes on to the messenger
            // broadcast.
            ReceiverRegistrar.registerExportedReceiverWithPermission(context, receiver, intentFilter,
                    BroadcastActions.getGlobalAccessAction(context), handler);
        } catch (IllegalArgumentException e) {
            Logger2.logError(TAG, "register permission receiver: " + e.getMessage());
            SentryErrorReporter.getInstance().captureMessage(e.getMessage());
        }

        // Hands the Messenger to the listener service; handleMessage maps the codes 100 and 101
        // that arrive on it.
        sendMessengerBroadcast();
    }

    private Unit onNotificationEnabledChanged(Boolean b) {
        Logger2.logDebug(TAG, "setNotificationEnabled mNotificationEnabled=" + b);
        applyEnabled(b);
        // Returns null to satisfy the Kotlin function type expected by setOnValueChanged.
        return null;
    }

    private void setChangedCallback(PermissionManager.Callback callback) {
        changeListener = callback;
    }

    /**
     * The callback runs right after the launch without waiting for the user's choice; the outcome
     * arrives later through setState.
     */
    private void requestPermission(PermissionManager.Callback callback) {
        launchSettings();
        callback.call();
    }

    private void unregisterReceivers() {
        // Failures, such as unregistering a receiver that was never registered, are logged and
        // reported instead of thrown.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Logger2.logError(TAG, "unregistered permission receiver: " + e.getMessage());
            SentryErrorReporter.getInstance().captureMessage(e.getMessage());
        }
    }

    private void setState(PermissionManager.GrantState newState) {
        // Repeated reports of the same state from several sources are dropped, so the listener is
        // called once per actual change.
        if (grantedState.get() == newState) {
            return;
        }

        grantedState.set(newState);
        if (changeListener != null) {
            changeListener.call();
        }
    }

    private void applyEnabled(Boolean b) {
        Logger2.logDebug(TAG, "setNotificationEnabled mNotificationEnabled=" + b);
        // true maps to Granted and false to NotGranted; this class never sets Rejected.
        if (b) {
            setState(PermissionManager.GrantState.Granted);
            return;
        }

        setState(PermissionManager.GrantState.NotGranted);
    }

    private void launchSettings() {
        // Devices where MIUI auto-start applies get the Xiaomi ad hoc notifications page; all
        // others get NotificationsActivity.
        if (OemAutoStart.canMiuiAutoStart(context)) {
            final Intent xiaomiIntent = new Intent(context, AdHocPermissionsActivity.class);
            xiaomiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            xiaomiIntent.putExtra("AdHocPage", "AdHocNotificationsXiaomi");
            permissionIntentLauncher.launch(xiaomiIntent);
            return;
        }
        final Intent notificationsIntent = new Intent(context, NotificationsActivity.class);
        notificationsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Names this app's listener service as package/class, e.g. the package name, a slash, then
        // com.taldevo.webphone.services.notifications.NotificationListenerService.
        notificationsIntent
                .putExtra("EXTRA_NOTIFICATION_SERVICE_COMPONENT_NAME",
                        context.getPackageName() + "/" + NotificationListenerService.class
                                .getName());
        permissionIntentLauncher.launch(notificationsIntent);
    }

    private void sendMessengerBroadcast() {
        final Bundle bundle = new Bundle();
        // The binder goes into a bundle under messenger, and that bundle into the intent under
        // messenger_bundle.
        CompatibilityUtils.putBinder(bundle, "messenger", messenger.getBinder());

        final Intent intent = new Intent(NotificationListenerService.ACTION_STATUS);
        // The broadcast stays within this package and reaches only receivers holding the global
        // access permission.
        intent.setPackage(context.getPackageName());
        intent.putExtra("messenger_bundle", bundle);
        context.sendBroadcast(intent, BroadcastActions.getGlobalAccessAction(context));
    }

    @Override
    public void release() {
        // Unregistering is posted to the handler, while the observer stops at once on the calling
        // thread.
        handler.post(this::unregisterReceivers);
        notificationEnableState.stopListening();
    }

    @Override
    public void request(PermissionManager.Callback callback) {
        handler.post(() -> requestPermission(callback));
    }

    @Override
    public PermissionManager.GrantState checkState() {
        return grantedState.get();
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
        // Returns false, unlike the overlay and system settings permissions, which return true.
        return false;
    }

    /**
     * Handles messages sent to the Messenger: 100 sets Granted, 101 sets NotGranted, and any other
     * code goes to the default Handler handling.
     */
    private class StatusHandler extends Handler {
        StatusHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 100: {
                    Logger2.logDebug(TAG, "got NotificationListenerService.Messages.MSG_STATUS_OK.");
                    setState(PermissionManager.GrantState.Granted);
                    break;
                }
                case 101: {
                    Logger2.logDebug(TAG,
                            "got NotificationListenerService.Messages.MSG_STATUS_ERROR.");
                    setState(PermissionManager.GrantState.NotGranted);
                    break;
                }
                default: {
                    super.handleMessage(message);
                    break;
                }
            }
        }
    }
}
