/*
 * Applies the shared importance chain at a threshold set by the constructor, together with the
 * default allow filter. Its package list is empty, so registering it with a RoutingPredicate maps
 * no package to it.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

public class ImportancePredicate extends NotificationPredicate {

    private int importance;

    public ImportancePredicate(int importance) {
        this.importance = importance;
    }

    @Override
    public String[] getPackages() {
        return new String[0];
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return NotificationPredicate.getDefaultFilter();
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return NotificationPredicate.getImportanceFilter(importance);
    }
}
