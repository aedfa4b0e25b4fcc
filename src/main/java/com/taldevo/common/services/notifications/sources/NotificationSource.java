package com.taldevo.common.services.notifications.sources;

import android.os.RemoteException;

import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationProperty;

import java.util.List;

/**
 * Stream of notification(s)
 * An input is being forwarded to a specific observer using NotificationListener
 */
public interface NotificationSource {
    /**
     * Cancel (dismiss) notification by key
     */
    void cancelNotification(String notificationKey);

    /**
     * Performs an action associated with the notification
     */
    void invokeAction(String notificationKey);

    /**
     * Performs a different action that is associated with a notification and a notification action
     */
    void performAdditionalAction(String notificationKey, boolean isWearable, NotificationActionInfo notifAction, NotificationActionCallback callback) throws RemoteException;

    /**
     * Sets a listener to handle notifications raised by this source
     */
    void setListener(NotificationListener listener);

    /**
     * Retrieves a list of the currently active notifications
     */
    List<NotificationProperty> getNotifications();
}
