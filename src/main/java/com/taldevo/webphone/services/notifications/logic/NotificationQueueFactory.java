/*
 * Builds the publish and remove consumers for notifications, using the PC container feature flag
 * to pick each implementation. Both consumers take their filters from the NotificationFilterPolicy
 * instance for this app's package name. Publishing gets the default filter as its pass filter and
 * the strict filter as its toast filter. Removal gets only the default filter, or no real queue at
 * all when the feature is off.
 */
package com.taldevo.webphone.services.notifications.logic;

import android.content.Context;

import com.taldevo.common.services.notifications.NotificationFilter;
import com.taldevo.common.services.notifications.NotificationProperties;
import ui.Consumer2;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.services.notifications.NotificationFilterPolicy;

public class NotificationQueueFactory {

    public static Consumer2<NotificationProperties> createPublishQueue(Context context) {
        NotificationFilterPolicy filterPolicy =
                NotificationFilterPolicy.getInstance(context.getPackageName());
        FeatureSettings featureSettings = FeaturesFactory.getFeatures(context);
        NotificationFilter passFilter = filterPolicy.getDefaultFilter();
        NotificationFilter toastFilter = filterPolicy.getStrictFilter();

        // With the feature off, posts go to ToastFilteringNotificationHandler with the same two
        // filters.
        if (featureSettings.isPcContainerEnabled()) {
            return new PublishQueue(context, passFilter, toastFilter);
        } else {
            return new ToastFilteringNotificationHandler(context, passFilter, toastFilter);
        }

    }

    public static Consumer2<NotificationProperties[]> createRemoveQueue(Context context) {
        NotificationFilterPolicy filterPolicy =
                NotificationFilterPolicy.getInstance(context.getPackageName());
        NotificationFilter filter = filterPolicy.getDefaultFilter();
        FeatureSettings featureSettings = FeaturesFactory.getFeatures(context);
        // With the feature off, removals go to NoOpRemoveQueue and are dropped.
        if (featureSettings.isPcContainerEnabled()) {
            return new RemoveQueue(context, filter);
        } else {
            return new NoOpRemoveQueue();
        }
    }
}
