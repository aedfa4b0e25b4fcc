/*
 * Maps the core "android" package and the settings package to filters whose tests are false for
 * every notification. So a notification from either package passes neither the allow check nor the
 * block check.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * System notifications - always reject
 */
public class SystemPredicate extends NotificationPredicate {
    private static final String[] PACKAGES = {"android", "com.android.settings"};

    @Override
    public String[] getPackages() {
        return PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return ConstantPredicates.rejectAllFilter();
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return ConstantPredicates.rejectAllFilter();
    }
}
