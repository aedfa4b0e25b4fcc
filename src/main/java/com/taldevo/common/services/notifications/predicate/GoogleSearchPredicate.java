/*
 * Handles the Google Search package with an importance threshold set by the constructor. Its allow
 * filter passes notifications without the ongoing-event flag. Its block filter is the shared
 * importance chain at that threshold.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Google Search app
 */
public class GoogleSearchPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.google.android.googlequicksearchbox"};

    private final int importance;

    public GoogleSearchPredicate(int importance) {
        this.importance = importance;
    }

    @Override
    public String[] getPackages() {
        return PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return NotificationPredicate.getLocalBlockFilter(false);
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return NotificationPredicate.getImportanceFilter(importance);
    }

}
