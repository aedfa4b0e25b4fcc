/*
 * Adapts a NotificationListenerService into a NotificationSource. It keeps a cache from key to
 * StatusBarNotification, filled by getNotifications snapshots and by onNotificationPosted. Each
 * command looks the key up there first and logs and returns when it is absent. Posted and removed
 * events arrive through the public onNotificationPosted and onNotificationRemoved methods, which
 * the owner must call. Validated notifications then go on to the listener given to setListener.
 * The state repository is updated for each snapshot entry and cleared on removal.
 */
package com.taldevo.common.services.notifications.sources;

import android.app.PendingIntent;
import android.content.Context;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationContentSelector;
import com.taldevo.common.services.notifications.NotificationProperty;
import com.taldevo.common.services.notifications.NotificationStateRepository;
import com.taldevo.common.services.notifications.utils.NotificationIconProvider;
import com.taldevo.common.services.notifications.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.Logger2;
import app.log.PrivateInfoRedactor;

/**
 * Notifications from operating system
 */
public class OsNotificationSource implements NotificationSource {
    private static final String TAG = "NotificationSourceOs";
    private final Context context;
    private final NotificationStateRepository stateRepository;
    private final NotificationListenerService listenerService;
    private final NotificationContentSelector executorProvider;
    private NotificationListener listener;
    /**
     * Entries leave only in onNotificationRemoved; cancelling or invoking a notification keeps its
     * entry until that removal event arrives.
     */
    private HashMap<String, StatusBarNotification> notificationCache = new HashMap<>();


    public OsNotificationSource(Context context,
                                NotificationListenerService listenerService,
                                NotificationContentSelector executorProvider,
                                NotificationStateRepository notificationRepository) {
        this.context = context;
        this.stateRepository = notificationRepository;
        this.listenerService = listenerService;
        this.executorProvider = executorProvider;
    }

    /**
     * Turns a RemoteException from the remote callback into a log entry, so it does not propagate
     * back into the action provider.
     */
    private static void invokeCallback(NotificationActionCallback callback, boolean result) {
        try {
            callback.onResult(result);
        } catch (RemoteException e) {
            Logger2.logError(TAG, "remote callback error: " + e.getMessage());
        }
    }

    @Override
    public void cancelNotification(String notificationKey) {
        StatusBarNotification statusBarNotification = notificationCache.get(notificationKey);
        // Only keys already seen can be cancelled; an unknown key never reaches the service.
        if (statusBarNotification == null) {
            Logger2.logError(TAG, "couldn't cancel notification of key " + notificationKey + " , couldn't find it in the cache");
            return;
        }
        listenerService.cancelNotification(notificationKey);
    }

    @Override
    public void invokeAction(String notificationKey) {
        StatusBarNotification statusBarNotification = notificationCache.get(notificationKey);
        if (statusBarNotification != null) {
            Logger2.logDebug(TAG, "invokeNotificationAction: found notification with notificationKey " + notificationKey + " notification: " + PrivateInfoRedactor.redact(statusBarNotification.toString(), true) + " content intent:" + statusBarNotification.getNotification().contentIntent);
            // With no content intent, nothing is sent and the notification is not dismissed.
            if (statusBarNotification.getNotification().contentIntent != null) {
                try {
                    statusBarNotification.getNotification().contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    Logger2.logDebug(TAG, "invokeNotificationAction: pending intent canceled");
                    // Returns before cancelling, so a notification whose intent was cancelled
                    // stays posted.
                    return;
                }
                // After a successful send, the notification is dismissed through the cache-checked
                // cancel path.
                cancelNotification(notificationKey);
            } else {
                Logger2.logInfo(TAG, "invokeNotificationAction: no content intent found.");
            }
        } else {
            Logger2.logError(TAG, "invokeNotificationAction: error, failed to find notification with key:" + notificationKey);
        }
    }

    @Override
    public void performAdditionalAction(String notificationKey, boolean isWearable, NotificationActionInfo notifAction, NotificationActionCallback callback) {
        StatusBarNotification statusBarNotification = notificationCache.get(notificationKey);
        if (statusBarNotification == null) {
            Logger2.logError(TAG, "onNotificationAdditionalAction: statusBarNotification is null - for notificationKey " + notificationKey);
            try {
                // The caller gets false for an unknown key, so a callback is still answered when
                // no action runs.
                callback.onResult(false);
            } catch (RemoteException e) {
                Logger2.logError(TAG, "remote callback error: " + e.getMessage());
            }
            return;
        }
        // notifAction.getId() is dereferenced here, so a null notifAction throws before the
        // provider is reached.
        Logger2.logDebug(TAG, "onNotificationAdditionalAction: found notification with notificationKey " + notificationKey + " actionId: " + notifAction.getId() + " isWearable: " + isWearable + " notification: " + PrivateInfoRedactor.redact(statusBarNotification.toString(), true) + " content intent:" + statusBarNotification.getNotification().contentIntent);
        // The provider chosen by NotificationContentSelector performs the action; the boolean it
        // reports is relayed to the remote callback through invokeCallback.
        executorProvider.getProvider().onAction(statusBarNotification, notifAction, isWearable, result -> invokeCallback(callback, result));
    }

    @Override
    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NotificationProperty> getNotifications() {
        StatusBarNotification[] statusBarNotifications = listenerService.getActiveNotifications();
        // A null array yields an empty list and leaves the cache and the state repository
        // unchanged.
        if (statusBarNotifications == null) {
            return new ArrayList<>();
        }

        List<NotificationProperty> result = new ArrayList<>();

        for (StatusBarNotification osNotification : statusBarNotifications) {
            NotificationProperty c2dNotification = new NotificationProperty(new NotificationIconProvider(context), osNotification);
            Logger2.logDebug(TAG, "getNotifications: adding key: " + c2dNotification.getKey() + PrivateInfoRedactor.redact(c2dNotification.toString(), true));
            result.add(c2dNotification);
            // The cache key here comes from getStatusBarNotificationKey, while the event paths use
            // getNotificationKey; the two must produce the same string for cache lookups to line
            // up.
            notificationCache.put(NotificationUtils.getStatusBarNotificationKey(osNotification), osNotification);
            stateRepository.updateState(c2dNotification);
        }

        return result;
    }

    public void onNotificationPosted(NotificationProperty notification) {
        String key = NotificationUtils.getNotificationKey(notification);
        // The notification is cached before validation, so an invalid notification can still be
        // cancelled or acted on by key, though the listener never hears of it.
        notificationCache.put(key, notification.getStatusBarNotification());
        if (NotificationUtils.isNotificationValid(context, notification)) {
            listener.onNotificationPosted(notification);
        } else {
            Logger2.logError(TAG, "onNotificationPosted - aborting because notification fields aren't valid");
        }
    }

    public void onNotificationRemoved(NotificationProperty notification) {
        if (notificationCache.containsKey(NotificationUtils.getNotificationKey(notification))) {
            // State is removed before the cache entry is checked for null, so it is cleared even
            // when no removal event is sent.
            stateRepository.removeState(notification);
            StatusBarNotification statusBarNotification = notificationCache.remove(NotificationUtils.getNotificationKey(notification));
            // remove returns null only when the key was mapped to null, for example after a post
            // that carried no StatusBarNotification.
            if (statusBarNotification != null) {
                Logger2.logDebug(TAG, "onNotificationRemoved: key: " + notification.getKey() + PrivateInfoRedactor.redact(notification.toString(), true) + ", notifications map size - " + notificationCache.size());
                listener.onNotificationRemoved(notification);
            } else {
                Logger2.logError(TAG, "onNotificationRemoved: notification was not added before, not sending notification remove event");
            }
        } else {
            Logger2.logDebug(TAG, "onNotificationRemoved: notification does not exist in cache, skipping");
        }
    }
}
