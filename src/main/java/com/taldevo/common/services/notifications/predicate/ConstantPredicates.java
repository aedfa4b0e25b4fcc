/*
 * Supplies two fixed notification filters: one whose test is false for every notification and one
 * whose test is true for every notification. Each wraps a private helper that ignores its
 * argument.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

public class ConstantPredicates {

    public static ObjectPredicate<NotificationProperties> rejectAllFilter() {
        return (NotificationProperties notification) -> rejectAll(notification);
    }

    private static boolean rejectAll(NotificationProperties notification) {
        return false;
    }

    private static boolean acceptAll(NotificationProperties notification) {
        return true;
    }

    public static ObjectPredicate<NotificationProperties> acceptAllFilter() {
        return (NotificationProperties notification) -> acceptAll(notification);
    }

}
