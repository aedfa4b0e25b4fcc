/*
 * Rewrites a notification with a function chosen by package name, returning the input unchanged
 * when the package has no entry or a null entry.
 */
package com.taldevo.common.services.notifications;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PackageTransformFilter implements NotificationTransform {
    private Map<String, Function<NotificationProperties, NotificationProperties>> packageTransforms;

    /**
     * A null map becomes an empty one, so every call then returns its input unchanged.
     */
    public PackageTransformFilter(Map<String, Function<NotificationProperties, NotificationProperties>> map) {
        this.packageTransforms = map;
        if (map == null) {
            this.packageTransforms = new HashMap();
        }
    }

    @Override
    public NotificationProperties transform(NotificationProperties notificationProperty) {
        Function<NotificationProperties, NotificationProperties> function;
        String packageName = notificationProperty.getPackageName();
        if (!this.packageTransforms.containsKey(packageName) || (function = this.packageTransforms.get(packageName)) == null) {
            return notificationProperty;
        }
        // The function's result is returned as given, with no check made on it.
        return function.apply(notificationProperty);
    }
}
