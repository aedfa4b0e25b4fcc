/*
 * Handles two messaging packages with an importance threshold set by the constructor. Its block
 * filter is the shared importance chain at that threshold, limited to notifications for which
 * isRead is false. Its transform clears the wearable actions in place, so every notification
 * passed on has none.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.function.Function;

public class MessagingAppPredicate extends NotificationPredicate {
    private static final String[] PACKAGES = {"com.google.android.apps.messaging", "com.samsung.android.messaging"};

    /**
     * The threshold handed to getImportanceFilter in getBlockFilter.
     */
    private final int importance;

    public MessagingAppPredicate(int importance) {
        this.importance = importance;
    }

    @Override
    public String[] getPackages() {
        return PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return NotificationPredicate.getDefaultFilter();
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return NotificationPredicate.getImportanceFilter(importance).and(NotificationPredicates.localOnlyFilter().negate());
    }

    @Override
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return MessagingAppPredicate::clearActions;
    }

    /**
     * Mutates the given notification and returns that same object rather than a copy.
     */
    private static NotificationProperties clearActions(NotificationProperties notification) {
        if (notification.getWearableActions() != null) {
            notification.getWearableActions().clear();
        }
        return notification;
    }
}
