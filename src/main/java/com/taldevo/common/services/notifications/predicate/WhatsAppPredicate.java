/*
 * Handles the "com.whatsapp" package. Its allow filter adds an importance floor of IMPORTANCE_LOW
 * to the default flag check. Its block filter needs importance at or above IMPORTANCE_DEFAULT (or
 * unknown) and no group summary.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;
import static android.app.NotificationManager.IMPORTANCE_LOW;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * WhatsApp app
 */
public class WhatsAppPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.whatsapp"};

    @Override
    public String[] getPackages() {
        return PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        // With importance 1, the notification fails this filter even without the ongoing flag. An
        // unknown importance (-1) passes.
        return NotificationPredicate.getDefaultFilter().and(NotificationPredicates.importanceFilter(IMPORTANCE_LOW));
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return NotificationPredicates.importanceFilter(IMPORTANCE_DEFAULT).and(NotificationPredicates.groupSummaryFilter().negate());
    }

}
