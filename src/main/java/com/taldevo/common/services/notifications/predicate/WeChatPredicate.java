/*
 * Handles the "com.tencent.mm" package with the default allow filter. Its block filter tests true
 * for every notification, so each notification passes the block check.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

public class WeChatPredicate extends NotificationPredicate {
    private static final String[] PACKAGES = {"com.tencent.mm"};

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
        return ConstantPredicates.acceptAllFilter();
    }

}
