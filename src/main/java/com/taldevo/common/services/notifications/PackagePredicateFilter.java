/*
 * Matches notifications with a predicate chosen by package name, falling back to a default
 * predicate when the package has no entry or a null entry.
 */
package com.taldevo.common.services.notifications;

import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.HashMap;
import java.util.Map;

public class PackagePredicateFilter implements NotificationFilter {
    private ObjectPredicate<NotificationProperties> defaultPredicate;
    private Map<String, ObjectPredicate<NotificationProperties>> packagePredicates;

    /**
     * A null map becomes an empty one, so every notification is then tested by the default
     * predicate.
     */
    public PackagePredicateFilter(Map<String, ObjectPredicate<NotificationProperties>> map, ObjectPredicate<NotificationProperties> objectPredicate) {
        this.packagePredicates = map;
        if (map == null) {
            this.packagePredicates = new HashMap();
        }
        this.defaultPredicate = objectPredicate;
    }

    @Override
    public boolean matches(NotificationProperties notificationProperty) {
        ObjectPredicate objectPredicate;
        String packageName = notificationProperty.getPackageName();
        // With a map holding only "pkg.a" mapped to p, a notification from "pkg.b" is tested by
        // the default predicate, and one from "pkg.a" by p.
        if (!this.packagePredicates.containsKey(packageName) || (objectPredicate = this.packagePredicates.get(packageName)) == null) {
            objectPredicate = this.defaultPredicate;
        }
        return objectPredicate.test(notificationProperty);
    }
}
