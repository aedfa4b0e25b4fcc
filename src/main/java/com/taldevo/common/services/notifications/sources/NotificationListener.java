package com.taldevo.common.services.notifications.sources;

import com.taldevo.common.services.notifications.NotificationProperty;

/**
 * Notification listener for outer consumer of the Notification source
 */
public interface NotificationListener {

    /**
     * Invoked when a new notification have been posted to this source
     *
     * @param notification posted notification
     */
    void onNotificationPosted(NotificationProperty notification);

    /**
     * Invoked when an existing notification was removed from this source
     *
     * @param notification removed notification
     */
    void onNotificationRemoved(NotificationProperty notification);
}
