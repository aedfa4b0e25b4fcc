/*
 * Predicate set for the single package in PACKAGES. The allow filter is the inherited default
 * filter. The block filter is the inherited importance filter at the level given to the
 * constructor. The transform empties the notification's wearable action list.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;

import java.util.function.Function;

import com.taldevo.common.services.utils.ObjectPredicate;

public class LineNotificationPredicate extends NotificationPredicate {
    private static final String[] PACKAGES = new String[]{"jp.naver.line.android"};

    private final int importance;

    public LineNotificationPredicate(int importance) {
        this.importance = importance;
    }

    /**
     * Mutates the given object and returns that same instance. A null action list is left
     * untouched.
     */
    private static NotificationProperties clearActions(NotificationProperties notif) {
        if (notif.getWearableActions() != null) {
            notif.getWearableActions().clear();
        }
        return notif;
    }

    @Override
    public String[] getPackages() {
        return PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return getDefaultFilter();
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return getImportanceFilter(importance);
    }

    @Override
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return LineNotificationPredicate::clearActions;
    }
}
