/*
 * Combines other predicates into one by lookup. Each time a filter runs, it takes the
 * notification's getChannelName, finds the predicate registered under that name, and asks it for a
 * fresh filter; the default predicate is used when no predicate is registered. Names come from
 * each registered predicate's getPackages. The transform is always the identity, whatever
 * predicate a notification maps to.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Routes each notification to the predicate registered for its package, falling back to
 * the default predicate when none is registered.
 */
public class RoutingPredicate extends NotificationPredicate {

    /**
     * The names this router reports for itself through getPackages.
     */
    private static final String[] INTEL_PACKAGES = {
            "com.intel.automation",
    };

    private final NotificationPredicate defaultPredicate;
    private final Map<String, NotificationPredicate> predicatesByPackage;

    /**
     * Builds the lookup map at once. A null predicates array throws a NullPointerException in
     * registerPredicates.
     */
    public RoutingPredicate(NotificationPredicate[] predicates,
                            NotificationPredicate defaultPredicate) {
        this.defaultPredicate = defaultPredicate;
        predicatesByPackage = new HashMap<>();
        registerPredicates(predicates);
    }

    /**
     * The filter is fetched from the matched predicate on every test, so the filter-building code
     * of that predicate runs once per evaluation.
     */
    private boolean evaluateAllow(NotificationProperties notification) {
        ObjectPredicate<NotificationProperties> filter = defaultPredicate.getAllowFilter();
        NotificationPredicate predicate = predicatesByPackage.get(notification.getChannelName());
        if (predicate != null) {
            filter = predicate.getAllowFilter();
        }
        return filter.test(notification);
    }

    private boolean evaluateBlock(NotificationProperties notification) {
        ObjectPredicate<NotificationProperties> filter = defaultPredicate.getBlockFilter();
        NotificationPredicate predicate = predicatesByPackage.get(notification.getChannelName());
        if (predicate != null) {
            filter = predicate.getBlockFilter();
        }
        return filter.test(notification);
    }

    private NotificationProperties passThrough(NotificationProperties notification) {
        return notification;
    }

    /**
     * Later entries win: if two predicates list the same package, put keeps the one that comes
     * later in the array. A predicate with an empty package list adds nothing.
     */
    private void registerPredicates(NotificationPredicate[] predicates) {
        for (NotificationPredicate predicate : predicates) {
            for (String packageName : predicate.getPackages()) {
                predicatesByPackage.put(packageName, predicate);
            }
        }
    }

    @Override
    public String[] getPackages() {
        return INTEL_PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return (NotificationProperties notification) -> evaluateAllow(notification);
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return (NotificationProperties notification) -> evaluateBlock(notification);
    }

    /**
     * Returns the identity for every notification. The matched predicate's own getTransform is not
     * consulted here.
     */
    @Override
    public Function<NotificationProperties, NotificationProperties> getTransform() {
        return this::passThrough;
    }

}
