/*
 * Wraps one source and hides notifications from packages for which AppFilterManager.isFiltered
 * returns true. The check applies both to snapshots and to posted events. Commands pass straight
 * through to the wrapped source. Removal events are relayed with no package check, so the outer
 * listener can see removals for notifications it never saw posted. The constructor registers this
 * object as the wrapped source's listener, so setListener has to come before events arrive.
 */
package com.taldevo.common.services.notifications.sources;

import android.os.RemoteException;

import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationProperty;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;
import com.taldevo.common.services.appfilter.AppFilterManager;

/**
 * Filters incoming/outgoing notifications
 */
public class FilteredNotificationSource implements NotificationSource, NotificationListener {
    private static final String TAG = "NotificationSourceFiltered";
    private final NotificationSource source;
    private final AppFilterManager appFilterRepository;
    private NotificationListener listener;

    public FilteredNotificationSource(NotificationSource source, AppFilterManager appFilterRepository) {
        this.source = source;
        this.appFilterRepository = appFilterRepository;
        source.setListener(this);
    }

    @Override
    public void cancelNotification(String notificationKey) {
        source.cancelNotification(notificationKey);
    }

    @Override
    public void invokeAction(String notificationKey) {
        source.invokeAction(notificationKey);
    }

    @Override
    public void onNotificationRemoved(NotificationProperty notification) {
        // Forwarded without consulting appFilterRepository, unlike posted events.
        listener.onNotificationRemoved(notification);
    }

    @Override
    public void performAdditionalAction(String notificationKey, boolean isWearable, NotificationActionInfo notifAction, NotificationActionCallback callback) throws RemoteException {
        source.performAdditionalAction(notificationKey, isWearable, notifAction, callback);
    }

    @Override
    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NotificationProperty> getNotifications() {
        List<NotificationProperty> result = source.getNotifications();
        List<NotificationProperty> list = new ArrayList<>();

        for (NotificationProperty notif : result) {
            // isFiltered is evaluated here for the log and again on the next line, so each
            // notification is checked twice.
            Logger2.logDebug(TAG, "getNotifications: " + notif.getPackageName() + ", filtered=" + appFilterRepository.isFiltered(notif.getPackageName()));
            if (!appFilterRepository.isFiltered(notif.getPackageName())) {
                list.add(notif);
            }
        }
        return list;
    }

    @Override
    public void onNotificationPosted(NotificationProperty notification) {
        // Posts from filtered packages are dropped with only a debug log; the listener never hears
        // of them.
        if (appFilterRepository.isFiltered(notification.getPackageName())) {
            Logger2.logDebug(TAG, "Filtered notif from app " + notification.getPackageName());

        } else {
            listener.onNotificationPosted(notification);
        }
    }
}
