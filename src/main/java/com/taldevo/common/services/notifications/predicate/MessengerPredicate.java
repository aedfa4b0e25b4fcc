/*
 * Handles the "com.facebook.orca" package with the default allow filter and the shared importance
 * chain as its block filter.
 */
package com.taldevo.common.services.notifications.predicate;

import static android.app.NotificationManager.IMPORTANCE_NONE;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Messenger app
 */
public class MessengerPredicate extends NotificationPredicate {

    private static final String[] PACKAGES = {"com.facebook.orca"};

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
        // With the threshold at IMPORTANCE_NONE, the importance term is the least restrictive it
        // can be, so the other terms of the chain decide most cases.
        return NotificationPredicate.getImportanceFilter(IMPORTANCE_NONE);
    }

}
