/*
 * Wraps one source and runs every notification through a NotificationTransform, in snapshots and
 * in posted events. Commands and removal events pass through unchanged. The transform's result is
 * cast back to NotificationProperty, so a transform returning another type throws
 * ClassCastException. The constructor registers this object as the wrapped source's listener, so
 * setListener must precede any events.
 */
package com.taldevo.common.services.notifications.sources;

import android.os.RemoteException;

import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationProperty;
import com.taldevo.common.services.notifications.NotificationTransform;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Transforms a notification into another one
 */
public class TransformedNotificationSource implements NotificationSource, NotificationListener {
    private static final String TAG = "NotificationSourceTransformer";
    private final NotificationTransform transformer;
    private final NotificationSource source;
    private NotificationListener listener;

    public TransformedNotificationSource(NotificationTransform transformer, NotificationSource source) {
        this.source = source;
        this.transformer = transformer;
        source.setListener(this);
    }

    private NotificationProperty transform(NotificationProperty notif) {
        return (NotificationProperty) transformer.transform(notif);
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
        // Removals are not transformed, so the listener receives the original object, not the
        // transformed one it got when the notification was posted.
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
        // Builds a new list in the wrapped source's order, with each element replaced by its
        // transformed result.
        return source.getNotifications().stream().
                map(this::transform).collect(Collectors.toList());
    }

    @Override
    public void onNotificationPosted(NotificationProperty notification) {
        // Same transform and cast as transform(), applied before the outer listener sees the
        // notification.
        listener.onNotificationPosted((NotificationProperty) transformer.transform(notification));
    }

}
