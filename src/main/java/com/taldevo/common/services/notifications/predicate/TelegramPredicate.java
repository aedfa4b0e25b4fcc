/*
 * Handles the "org.telegram.messenger" package. Its block filter needs all four terms: hasExtras
 * is true, the notification is not a group summary, its importance is at or above
 * IMPORTANCE_DEFAULT (or unknown), and it is not stale. Its transform swaps in the bubble icon as
 * the small icon.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.function.Function;

/**
 * Telegram app
 */
public class TelegramPredicate extends NotificationPredicate {
    private static final String[] PACKAGES = {"org.telegram.messenger"};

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
        return NotificationPredicates.unclearableFilter()
                .and(NotificationPredicates.groupSummaryFilter().negate())
                .and(NotificationPredicates.importanceFilter(IMPORTANCE_DEFAULT))
                .and(NotificationPredicate.staleFilter().negate());
    }

    @Override
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return TelegramPredicate::clearTelegramReply;
    }

    /**
     * Changes the notification in place and returns the same object. When there is no bubble icon,
     * it is returned untouched.
     */
    private static NotificationProperties clearTelegramReply(NotificationProperties notification) {
        if (notification.getBubbleIcon() != null) {
            notification.setSmallIcon(notification.getBubbleIcon());
        }
        return notification;
    }
}
