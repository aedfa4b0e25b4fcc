/*
 * Handles the "com.instagram.android" package. Its block filter tests the channel id and the large
 * icon.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Instagram app
 */
public class InstagramPredicate extends NotificationPredicate {
    public static final String DIRECT_MESSAGE_TAG = "ig_direct";

    private static final String[] PACKAGES = {"com.instagram.android"};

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
        // The or is built first, so this reads as: channel id equal to "ig_direct" or null, and a
        // non-null large icon. A notification on another channel never matches, whatever its icon.
        return NotificationPredicates.idFilter(DIRECT_MESSAGE_TAG).or(NotificationPredicates.idFilter(null)).and(hasChannelFilter());
    }
    private ObjectPredicate<NotificationProperties> hasChannelFilter() {
        return (NotificationProperties notification) -> hasChannel(notification);
    }

    private static boolean hasChannel(NotificationProperties notification) {
        // Decides only on whether getLargeIcon is non-null.
        return notification.getLargeIcon() != null;
    }
}
