/*
 * Groups phone, dialer, contacts and telecom packages from several vendors under filters that
 * reject everything.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

/**
 * Both of its filters test false for every notification, so every notification routed here fails
 * both the allow check and the block check.
 */
public class DialerPackagePredicate extends NotificationPredicate {
    /**
     * A RoutingPredicate maps each of these package names to this predicate when it is registered.
     */
    public static final String[] DIALER_PACKAGES = {
            "com.android.phone",
            "com.android.contacts",
            "com.android.dialer",
            "com.android.incallui",
            "com.google.android.dialer",
            "com.android.server.telecom",
            "com.samsung.android.contacts",
            "com.google.android.contacts",
            "com.samsung.android.dialer",
            "com.sonymobile.android.dialer",
    };

    @Override
    public String[] getPackages() {
        return DIALER_PACKAGES;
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
