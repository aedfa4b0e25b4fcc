/*
 * Merges several notification sources into one. Cancel, invoke and additional-action commands go
 * to every child source in array order. Snapshots are concatenated and sorted by post time. Each
 * child's posted and removed events are relayed to the one outer listener. The constructor
 * registers this object as every child's listener, so setListener must be called before any child
 * emits an event; otherwise the relay dereferences a null listener.
 */
package com.taldevo.common.services.notifications.sources;

import android.os.RemoteException;

import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationProperty;

import java.util.ArrayList;
import java.util.List;

public class CompositeNotificationSource implements NotificationSource, NotificationListener {
    private final NotificationSource[] sources;
    private NotificationListener listener;

    public CompositeNotificationSource(NotificationSource[] sources) {
        this.sources = sources;
        for (NotificationSource source : sources) {
            source.setListener(this);
        }
    }

    /**
     * Long.compare gives ascending order, oldest first, without the overflow a subtraction could
     * cause.
     */
    private static int compareByWhen(NotificationProperty a, NotificationProperty b) {
        return Long.compare(a.when(), b.when());
    }

    @Override
    public void cancelNotification(String notificationKey) {
        for (NotificationSource src : sources) {
            // Every child receives the key, including children that never held it, so each child
            // must tolerate unknown keys.
            src.cancelNotification(notificationKey);
        }
    }

    @Override
    public void invokeAction(String notificationKey) {
        for (NotificationSource src : sources) {
            src.invokeAction(notificationKey);
        }
    }

    @Override
    public void onNotificationRemoved(NotificationProperty notification) {
        listener.onNotificationRemoved(notification);
    }

    @Override
    public void performAdditionalAction(String notificationKey, boolean isWearable, NotificationActionInfo notifAction, NotificationActionCallback callback) throws RemoteException {
        for (NotificationSource src : sources) {
            src.performAdditionalAction(notificationKey, isWearable, notifAction, callback);
        }
    }

    @Override
    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NotificationProperty> getNotifications() {
        List<NotificationProperty> result = new ArrayList<>();
        for (int index = 0; index < sources.length; index++) {
            result.addAll(sources[index].getNotifications());
        }
        // List.sort is stable, so notifications with equal when() keep the order in which their
        // sources appear in the array.
        result.sort(CompositeNotificationSource::compareByWhen);
        return result;
    }

    @Override
    public void onNotificationPosted(NotificationProperty notification) {
        listener.onNotificationPosted(notification);
    }
}
