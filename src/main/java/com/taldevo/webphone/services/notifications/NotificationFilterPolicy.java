/*
 * Builds, once per process, the per-package notification rules: which notifications pass the
 * default filter, which pass the strict filter, and how each is transformed. The constructor walks
 * the fixed PREDICATES list and copies each predicate's allow filter, block filter and transform
 * into three maps keyed by package name. It then wraps the filter maps in package filters whose
 * fallback for unlisted packages is an importance check at DEFAULT_LEVEL. The app's own package is
 * mapped to reject-all in both filter maps. Callers get the singleton through getInstance and read
 * the finished filters through the four provider getters.
 */
package com.taldevo.webphone.services.notifications;

import android.app.NotificationManager;

import com.taldevo.common.services.notifications.DefaultNotificationFilter;
import com.taldevo.common.services.notifications.NotificationFilter;
import com.taldevo.common.services.notifications.NotificationFilterProvider;
import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.notifications.NotificationTransform;
import com.taldevo.common.services.notifications.PackagePredicateFilter;
import com.taldevo.common.services.notifications.PackageTransformFilter;
import com.taldevo.common.services.notifications.predicate.ConstantPredicates;
import com.taldevo.common.services.notifications.predicate.DialerPackagePredicate;
import com.taldevo.common.services.notifications.predicate.FacebookAppPredicate;
import com.taldevo.common.services.notifications.predicate.GmailPredicate;
import com.taldevo.common.services.notifications.predicate.GoogleSearchPredicate;
import com.taldevo.common.services.notifications.predicate.GoogleTalkPredicate;
import com.taldevo.common.services.notifications.predicate.ImportancePredicate;
import com.taldevo.common.services.notifications.predicate.InstagramPredicate;
import com.taldevo.common.services.notifications.predicate.LineNotificationPredicate;
import com.taldevo.common.services.notifications.predicate.MessagingAppPredicate;
import com.taldevo.common.services.notifications.predicate.MessengerPredicate;
import com.taldevo.common.services.notifications.predicate.NotificationPredicate;
import com.taldevo.common.services.notifications.predicate.SystemPredicate;
import com.taldevo.common.services.notifications.predicate.TelegramPredicate;
import com.taldevo.common.services.notifications.predicate.WeChatPredicate;
import com.taldevo.common.services.notifications.predicate.WhatsAppPredicate;
import com.taldevo.common.services.utils.ObjectPredicate;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class NotificationFilterPolicy implements NotificationFilterProvider {

    /**
     * Entries are applied in array order, so when two predicates list the same package, the later
     * one's filters and transform replace the earlier ones.
     */
    private static final NotificationPredicate[] PREDICATES = {
            new SystemPredicate(),
            new DialerPackagePredicate(),
            new WhatsAppPredicate(),
            new FacebookAppPredicate(),
            new MessengerPredicate(),
            new GmailPredicate(),
            new WeChatPredicate(),
            new TelegramPredicate(),
            new GoogleTalkPredicate(),
            new InstagramPredicate(),
            new GoogleSearchPredicate(NotificationFilterPolicy.DEFAULT_LEVEL),
            new MessagingAppPredicate(NotificationFilterPolicy.DEFAULT_LEVEL),
            new LineNotificationPredicate(NotificationFilterPolicy.DEFAULT_LEVEL)
    };

    /**
     * IMPORTANCE_HIGH is a compile-time constant, so this field is one too and is inlined where
     * PREDICATES uses it above, instead of being read as zero before initialization.
     */
    private final static int DEFAULT_LEVEL = NotificationManager.IMPORTANCE_HIGH;
    private final PackageTransformFilter transformers;
    private NotificationFilter passPolicy;
    private NotificationFilter toastPolicy;
    private NotificationFilter defaultPolicy;

    /**
     * Private so that instances come only from getInstance; selfPackageName is the package whose
     * own notifications both filter maps reject.
     */
    private NotificationFilterPolicy(String selfPackageName) {
        NotificationPredicate defaultPredicate = new ImportancePredicate(DEFAULT_LEVEL);
        Map<String, ObjectPredicate<NotificationProperties>> predicatePassPackageMap = new HashMap<>();
        Map<String, ObjectPredicate<NotificationProperties>> predicateToastPackageMap = new HashMap<>();
        Map<String, Function<NotificationProperties, NotificationProperties>> transformPackageMap = new HashMap<>();

        // Inserted before the predicate loop, so a predicate that listed this package would
        // overwrite the reject-all entry.
        predicatePassPackageMap.put(selfPackageName, ConstantPredicates.rejectAllFilter());
        predicateToastPackageMap.put(selfPackageName, ConstantPredicates.rejectAllFilter());

        for (NotificationPredicate predicate : PREDICATES) {
            putPredicates(predicatePassPackageMap, predicate.getPackages(), predicate.getAllowFilter());
            putPredicates(predicateToastPackageMap, predicate.getPackages(), predicate.getBlockFilter());
            putTransforms(transformPackageMap, predicate.getPackages(), predicate.getTransform());
        }
        applyDefaultRules(defaultPredicate, predicatePassPackageMap, predicateToastPackageMap, transformPackageMap);
        // Packages with no entry fall back to the importance predicate's allow filter; the strict
        // filter below falls back to its block filter in the same way.
        passPolicy = new PackagePredicateFilter(predicatePassPackageMap, defaultPredicate.getAllowFilter());
        toastPolicy = new PackagePredicateFilter(predicateToastPackageMap, defaultPredicate.getBlockFilter());
        // Built only from the accept-all predicate, with no package map.
        defaultPolicy = new DefaultNotificationFilter(ConstantPredicates.acceptAllFilter());
        transformers = new PackageTransformFilter(transformPackageMap);
    }

    /**
     * Maps every listed package to the same predicate instance and replaces any earlier entry for
     * that package; an empty array adds nothing.
     */
    private void putPredicates(Map<String, ObjectPredicate<NotificationProperties>> predicatePackageMap,
                               String[] packageNames, ObjectPredicate<NotificationProperties> predicate) {
        for (String pack : packageNames) {
            predicatePackageMap.put(pack, predicate);
        }
    }

    private void applyDefaultRules(NotificationPredicate defaultApp,
                                   Map<String, ObjectPredicate<NotificationProperties>> predicatePassPackageMap,
                                   Map<String, ObjectPredicate<NotificationProperties>> predicateToastPackageMap,
                                   Map<String, Function<NotificationProperties, NotificationProperties>> transformPackageMap) {
    }

    /**
     * Same replacement rule as putPredicates, applied to the per-package transform functions.
     */
    private void putTransforms(Map<String, Function<NotificationProperties, NotificationProperties>> packageMap,
                               String[] packameNames, Function<NotificationProperties, NotificationProperties> func) {
        for (String pack : packameNames) {
            packageMap.put(pack, func);
        }
    }

    private static NotificationFilterPolicy instance;

    /**
     * Creates the singleton lazily under the class lock, with a second null check so that
     * concurrent first calls build only one policy. The package name matters only on the first
     * call; later calls return the existing instance whatever name they pass.
     */
    public static NotificationFilterPolicy getInstance(String selfPackageName) {
        if (instance == null) {
            synchronized (NotificationFilterPolicy.class) {
                if (instance == null) {
                    instance = new NotificationFilterPolicy(selfPackageName);
                }
            }
        }
        return instance;
    }

    @Override
    public NotificationFilter getDefaultFilter() {
        // The default filter is the package filter built from each predicate's allow filter.
        return passPolicy;
    }

    @Override
    public NotificationTransform getSortOrder() {
        // The sort order is the per-package transform map.
        return transformers;
    }

    @Override
    public NotificationFilter getStrictFilter() {
        // The strict filter is the package filter built from the block filters.
        return toastPolicy;
    }

    @Override
    public NotificationFilter getFallbackFilter() {
        // The fallback is the accept-all policy.
        return defaultPolicy;
    }
}
