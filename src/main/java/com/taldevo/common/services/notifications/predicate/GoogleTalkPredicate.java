/*
 * Handles the "com.google.android.talk" package. Its block filter matches notifications with
 * importance at or above IMPORTANCE_LOW (or unknown), that are not stale and that are not group
 * summaries.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_LOW;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Google Talk app
 */
public class GoogleTalkPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.google.android.talk"};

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
        return NotificationPredicates.importanceFilter(IMPORTANCE_LOW).and(NotificationPredicate.staleFilter().negate()).and(NotificationPredicates.groupSummaryFilter().negate());
    }

}
