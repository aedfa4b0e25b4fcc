/*
 * Each subclass names the packages it handles, an allow filter, a block filter and an optional
 * transform. The static helpers build the filters that subclasses share: the default flag-based
 * allow filter, a four-term importance chain and a staleness test.
 */
package com.taldevo.common.services.notifications.predicate;

import android.app.Notification;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.function.Function;

/**
 * Abstract class for all notification predicates.
 */
public abstract class NotificationPredicate {

    /**
     * Age, in milliseconds, beyond which an auto-cancel notification counts as stale.
     */
    private static final int MAX_STALE_MILLIS = 5000;

    public abstract String[] getPackages();

    public abstract ObjectPredicate<NotificationProperties> getAllowFilter();

    public abstract ObjectPredicate<NotificationProperties> getBlockFilter();

    /**
     * Null means no transform. Subclasses that rewrite notifications override this method.
     */
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return null;
    }

    static ObjectPredicate<NotificationProperties> getDefaultFilter() {
        return getLocalBlockFilter(false);
    }

    /**
     * With true, the mask is FLAG_LOCAL_ONLY | FLAG_ONGOING_EVENT; with false, it is only
     * FLAG_ONGOING_EVENT. The negation passes notifications for which hasFlag of that mask is
     * false.
     */
    static ObjectPredicate<NotificationProperties> getLocalBlockFilter(boolean blockLocalOnly) {
        int blockLevel = blockLocalOnly ? Notification.FLAG_LOCAL_ONLY | Notification.FLAG_ONGOING_EVENT : Notification.FLAG_ONGOING_EVENT;
        return NotificationPredicates.flagFilter(blockLevel).negate();
    }

    /**
     * All four terms must hold: hasExtras is true, the importance meets the threshold (or is -1),
     * isDismissible or isSecure is false, and the notification is not stale.
     */
    static ObjectPredicate<NotificationProperties> getImportanceFilter(int importance) {
        return NotificationPredicates.unclearableFilter()
                .and(NotificationPredicates.importanceFilter(importance))
                .and(NotificationPredicates.ongoingFilter().negate().or(NotificationPredicates.autoGroupFilter().negate()))
                .and(staleFilter().negate());
    }

    static ObjectPredicate<NotificationProperties> staleFilter() {
        return (NotificationProperties notification) -> isStale(notification);
    }

    /**
     * For example, an auto-cancel notification whose when() is 6000 ms in the past is stale, while
     * one at 4000 ms is not. A notification without auto-cancel is never stale, however old.
     */
    private static boolean isStale(NotificationProperties notification) {
        return notification.isAutoCancel()
                && System.currentTimeMillis() - notification.when() > MAX_STALE_MILLIS;
    }
}
