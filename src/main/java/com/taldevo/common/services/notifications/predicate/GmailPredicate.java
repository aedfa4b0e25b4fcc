/*
 * Handles the "com.google.android.gm" package. Its allow filter is the default one. Its block
 * filter matches a notification that is not a group summary, has importance at or above
 * IMPORTANCE_LOW (or unknown), and for which hasExtras is true. Its transform empties the wearable
 * actions before a notification is passed on.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_LOW;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.function.Function;

/**
 * Gmail app
 */
public class GmailPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.google.android.gm"};

    private static final int MIN_LOW_COUNT = 2;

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
        return NotificationPredicates.groupSummaryFilter().negate()
                .and(NotificationPredicates.importanceFilter(IMPORTANCE_LOW))
                .and(NotificationPredicates.unclearableFilter());
    }

    @Override
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return GmailPredicate::clearActions;
    }

    /**
     * Clears the list that getWearableActions returns and hands back the same object, so the
     * change is visible to anyone else holding that notification.
     */
    private static NotificationProperties clearActions(NotificationProperties notification) {
        if (notification.getWearableActions() != null) {
            notification.getWearableActions().clear();
        }
        return notification;
    }

    private static ObjectPredicate<NotificationProperties> lowCountFilter() {
        return (NotificationProperties notification) -> hasLowCount(notification);
    }

    /**
     * True when the priority is below MIN_LOW_COUNT: a priority of 1 passes, and a priority of 2
     * does not.
     */
    private static boolean hasLowCount(NotificationProperties notification) {
        return notification.getPriority() < MIN_LOW_COUNT;
    }

}
