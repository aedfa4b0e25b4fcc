/*
 * Adapts an ObjectPredicate over NotificationProperties to the NotificationFilter interface.
 * matches returns whatever the predicate passed to the constructor returns for the given
 * properties.
 */
package com.taldevo.common.services.notifications;

import com.taldevo.common.services.utils.ObjectPredicate;

public class DefaultNotificationFilter implements NotificationFilter {
    private ObjectPredicate<NotificationProperties> predicate;
    public DefaultNotificationFilter(ObjectPredicate<NotificationProperties> defaultPredicate) {
        this.predicate = defaultPredicate;
    }

    @Override
    public boolean matches(NotificationProperties notificationProperty) {
        return this.predicate.test(notificationProperty);
    }
}
