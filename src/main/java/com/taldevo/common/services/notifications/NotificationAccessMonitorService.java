/*
 * Waits for the user to enable a notification listener, then opens a follow-up activity.
 * onStartCommand reads the listener name and a target activity class name from the intent extras.
 * It also registers a ContentObserver on the secure setting enabled_notification_listeners. On
 * each change to that setting, onChange asks PermissionChecker whether the listener is now
 * granted. If it is, onChange starts the target activity with EXTRA_PERMISSION_APPROVED set to
 * true and stops the service, and onDestroy then unregisters the observer.
 */
package com.taldevo.common.services.notifications;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.Nullable;

import app.log.Logger2;
import com.taldevo.common.services.permissions.PermissionChecker;

public class NotificationAccessMonitorService extends Service {
    public static String EXTRA_NOTIFICATION_LISTENER = "notif_listener";
    public static String EXTRA_NEXT_ACTIVITY = "next_activity";
    public static String EXTRA_PERMISSION_APPROVED = "permission_approved";
    private static final String TAG = "NotificationAccessMonitorService";
    /**
     * Set by the first start command. Later starts return at once, so only one observer is
     * registered and the extras of later intents are ignored.
     */
    private boolean started;
    private String listenerName;
    private String nextActivityName;
    private ContentObserver settingsObserver;

    private ContentObserver createSettingsObserver() {
        // new Handler() binds to the looper of the thread calling onStartCommand, so onChange is
        // queued on that thread and runs after onStartCommand has stored the two extras.
        return new ContentObserver(new Handler()) {
            @Override
            public boolean deliverSelfNotifications() {
                return true;
            }

            @Override
            public void onChange(boolean selfChange) {
                if (PermissionChecker.isPermissionGranted(NotificationAccessMonitorService.this, listenerName)) {
                    Logger2.logDebug(TAG, "permission granted");

                    // nextActivityName is resolved as a class inside this app's package.
                    // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a Service
                    // rather than an Activity.
                    Intent intent = new Intent().setComponent(new ComponentName(NotificationAccessMonitorService.this, nextActivityName));
                    intent.putExtra(EXTRA_PERMISSION_APPROVED, true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NotificationAccessMonitorService.this.startActivity(intent);

                    // Stopping leads to onDestroy, which removes the observer, so at most one
                    // follow-up activity is launched per started service.
                    NotificationAccessMonitorService.this.stopSelf();
                }
            }
        };
    }

    @Nullable
    @Override
    public IBinder onBind(Intent i) {
        // Binding is not supported; the service only runs through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logDebug(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logDebug(TAG, "onDestroy");
        if (settingsObserver != null) {
            getContentResolver().unregisterContentObserver(settingsObserver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Duplicate starts are ignored, and START_NOT_STICKY keeps the system from restarting the
        // service on its own after it is killed.
        if (started) return START_NOT_STICKY;

        started = true;

        Uri enabledNotificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
        settingsObserver = createSettingsObserver();

        this.getContentResolver().registerContentObserver(enabledNotificationListenersUri, false, settingsObserver);
        listenerName = intent.getStringExtra(EXTRA_NOTIFICATION_LISTENER);
        nextActivityName = intent.getStringExtra(EXTRA_NEXT_ACTIVITY);
        return START_NOT_STICKY;
    }
}
