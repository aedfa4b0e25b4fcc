/*
 * Handles the "com.facebook.katana" package. It uses the default allow filter and builds its block
 * filter from the shared importance chain.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;
import static android.app.NotificationManager.IMPORTANCE_HIGH;

import android.app.Notification;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Facebook app
 */
public class FacebookAppPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.facebook.katana"};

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
        // The or is applied before the trailing and. So this matches a notification that passes
        // the full importance chain at IMPORTANCE_HIGH, or one that is in the message category and
        // passes the chain at IMPORTANCE_DEFAULT.
        return NotificationPredicate.getImportanceFilter(IMPORTANCE_HIGH)
                .or(NotificationPredicates.categoryFilter(Notification.CATEGORY_MESSAGE).and(getImportanceFilter(IMPORTANCE_DEFAULT)));
    }

}
