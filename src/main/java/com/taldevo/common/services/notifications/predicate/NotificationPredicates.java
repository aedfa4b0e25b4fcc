/*
 * Builds single-property filters over NotificationProperties that the predicate classes combine
 * with and, or and negate. Some filters compare a field against a value: category, channel id,
 * flag bits and importance. Others read one boolean accessor directly. Each builder returns a new
 * lambda or method reference, and none of them holds state between calls.
 */
package com.taldevo.common.services.notifications.predicate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Factory class for predicates used to filter out unwanted data for the notification
 * service to handle.
 */
public class NotificationPredicates {

    public static ObjectPredicate<NotificationProperties> categoryFilter(@NonNull String category) {
        return (NotificationProperties notification) -> matchesCategory(category, notification);
    }

    /**
     * Calling equals on the argument means a notification whose category is null simply fails,
     * without an exception.
     */
    private static boolean matchesCategory(String category, NotificationProperties notification) {
        return category.equals(notification.getCategory());
    }

    /**
     * The given id is compared against getChannelId. A null id builds a filter that matches only
     * notifications whose channel id is null.
     */
    public static ObjectPredicate<NotificationProperties> idFilter(@Nullable String id) {
        if (id == null) {
            return (NotificationProperties notification) -> hasNoId(notification);
        } else {
            return (NotificationProperties notification) -> matchesId(id, notification);
        }
    }

    private static boolean hasNoId(NotificationProperties notification) {
        return notification.getChannelId() == null;
    }

    private static boolean matchesId(String id, NotificationProperties notification) {
        return id.equals(notification.getChannelId());
    }

    /**
     * The mask is passed to hasFlag as is, so how several bits combine is up to hasFlag.
     */
    public static ObjectPredicate<NotificationProperties> flagFilter(int flag) {
        return (NotificationProperties notification) -> hasFlag(flag, notification);
    }

    private static boolean hasFlag(int flag, NotificationProperties notification) {
        return notification.hasFlag(flag);
    }

    /**
     * Tests isDismissible.
     */
    public static ObjectPredicate<NotificationProperties> ongoingFilter() {
        return NotificationProperties::isDismissible;
    }

    /**
     * Tests hasExtras.
     */
    public static ObjectPredicate<NotificationProperties> unclearableFilter() {
        return NotificationProperties::hasExtras;
    }

    public static ObjectPredicate<NotificationProperties> importanceFilter(int importance) {
        return (NotificationProperties notification) -> meetsImportance(importance, notification);
    }

    // An unknown importance (-1) always passes
    private static boolean meetsImportance(int importance, NotificationProperties notification) {
        // With the threshold at IMPORTANCE_LOW (2), an importance of 3 passes, an importance of 1
        // fails, and -1 passes.
        return notification.getImportance() == -1 || notification.getImportance() >= importance;
    }

    /**
     * Tests isGroup.
     */
    public static ObjectPredicate<NotificationProperties> groupSummaryFilter() {
        return NotificationProperties::isGroup;
    }

    /**
     * Tests isSecure.
     */
    public static ObjectPredicate<NotificationProperties> autoGroupFilter() {
        return NotificationProperties::isSecure;
    }

    /**
     * Tests isRead.
     */
    public static ObjectPredicate<NotificationProperties> localOnlyFilter() {
        return NotificationProperties::isRead;
    }

}
