/*
 * Decides what happens to each posted notification, pages app and notification lists for a caller,
 * and delegates all platform work to a Host. Two filters from the NotificationFilterProvider
 * classify each posted notification into a Decision. Only DoNotFilter notifications are shown
 * through the host, and FilterAndDismiss ones are recorded with host.addNotification under their
 * key and hash. Both lists come from the host into caches that are refreshed whenever a page at
 * offset 0 is requested, so callers page upward from offset 0 to see current data.
 */
package com.taldevo.common.services.notifications;

import android.content.Context;

import app.log.Logger2;

import com.taldevo.common.services.notifications.content.NotificationContentFactory;
import com.taldevo.common.services.notifications.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationPolicy {
    private static final String TAG = "NotificationPolicy";
    private static final boolean VERBOSE = true;
    /**
     * The first request, or any request at offset 0, fills this cache, and later pages read the
     * same snapshot.
     */
    private List<NotificationsEntities.AndroidApp> androidAppsCache = null;
    /**
     * Affects only the log strings built by NotificationUtils.
     */
    private boolean addTimeZone;
    /**
     * Supplies the package and notification lists and receives every forwarded action, dismissal
     * and launch; it is set once in the constructor.
     */
    private final Host host;
    /**
     * Refreshed the same way as the app cache, on a null cache or an offset of 0.
     */
    private List<NotificationProperties> notificationsCache = null;
    private NotificationFilterProvider filterProvider;

    /**
     * Carries the outcome of an action passed through performAction.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Ordered from strictest to loosest; getDecision picks one of them.
     */
    public enum Decision {
        FilterAndDismiss,
        FilterOnly,
        DoNotFilter
    }

    public interface Host {
        void addNotification(String key, NotificationProperties notificationProperty, String hash);

        void dismissNotification2(String key);

        void executeAction(String key, boolean isWearable, NotificationActionInfo notificationActionInfo, ResultCallback resultCallback);

        List<NotificationsEntities.AndroidApp> getAppList();

        List<NotificationProperties> fetchNotificationList();

        String getSelfPackageName();

        void launchNotification(String key);

        void invokeAction(String key, int actionId, boolean isWearable, String reply, ResultCallback resultCallback);

        void showNotification(NotificationProperties notificationProperty, boolean added);
    }

    public NotificationPolicy(Host notificationInterface, NotificationFilterProvider notificationFilterProvider, boolean addTimeZone) {
        this.host = notificationInterface;
        this.filterProvider = notificationFilterProvider;
        this.addTimeZone = addTimeZone;
    }

    /**
     * Compares the exact package name with the host's own package.
     */
    private boolean isFromSelf(NotificationProperties notificationProperty) {
        return notificationProperty.getPackageName().equals(this.host.getSelfPackageName());
    }

    /**
     * Shows the notification through the host only when it has extras and is not from this app.
     * The added flag is true for a post and false for a removal.
     */
    private void dispatchNotification(NotificationProperties notificationProperty, boolean added) {
        if (notificationProperty.hasExtras() && !isFromSelf(notificationProperty)) {
            this.host.showNotification(notificationProperty, added);
        } else {
            Logger2.logInfo(TAG, "Ignoring notification without extras or from self");
        }
    }

    public void dismissNotification(String key) {
        this.host.dismissNotification2(key);
    }

    /**
     * Pages the cached app list by raw index; for 12 cached apps, offset 10 with pageSize 5
     * returns the entries at 10 and 11. Except for the special page size below, the returned
     * entries are the cached objects themselves.
     */
    public List<NotificationsEntities.AndroidApp> getAppList(int offset, int pageSize) {
        if (offset == 0 || this.androidAppsCache == null) {
            Logger2.logDebug(TAG, "getOnGetAppList: getting packages");
            this.androidAppsCache = this.host.getAppList();
            Logger2.logDebug(TAG, "getOnGetAppList: finished filtering packages");
        }
        Logger2.logDebug(TAG, "getOnGetAppList: going to process");
        List<NotificationsEntities.AndroidApp> list = this.androidAppsCache;
        List<NotificationsEntities.AndroidApp> arrayList = new ArrayList<>();
        // The loop stops at the end of the page or of the list, so an offset past the list returns
        // an empty list.
        for (int index = offset; index < offset + pageSize && index < list.size(); index++) {
            NotificationsEntities.AndroidApp copy = null;
            NotificationsEntities.AndroidApp androidApp = list.get(index);
            // A page size of 1550 returns copies that carry only the name and the intent
            if (pageSize == 1550) {
                copy = new NotificationsEntities.AndroidApp();
                copy.name = androidApp.name;
                copy.intent = androidApp.intent;
            }
            if (copy != null) {
                androidApp = copy;
            }
            arrayList.add(androidApp);
            Logger2.logTrace(TAG, "getOnGetAppList: adding name=" + list.get(index).name + ", intent=" + list.get(index).name);
        }
        Logger2.logDebug(TAG, "getOnGetAppList: returning packages. count=" + arrayList.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", srcVectorCount=" + list.size());
        return arrayList;
    }

    /**
     * Pages notifications by counting default-filter matches, not by raw index. For [A match, B no
     * match, C match, D match] with offset 1 and pageSize 1, A raises the count to 1 but is below
     * the offset, B is skipped, and C raises it to 2 and is returned. The loop then ends because
     * the count has reached offset + pageSize, so D is never examined.
     */
    public List<NotificationProperties> getNotificationList(int offset, int pageSize) {
        if (offset == 0 || this.notificationsCache == null) {
            this.notificationsCache = new ArrayList();
            Logger2.logDebug(TAG, "getNotificationList: getting notifications");
            this.notificationsCache = this.host.fetchNotificationList();
            Logger2.logDebug(TAG, "getNotificationList: finished filtering notifications");
        }
        List<NotificationProperties> list = this.notificationsCache;
        List<NotificationProperties> arrayList = new ArrayList<>();
        // The default filter is fetched once per call, so every entry on the page is judged by the
        // same filter.
        NotificationFilter defaultFilter = this.filterProvider.getDefaultFilter();
        int matchedCount = 0;
        for (int index = 0; index < list.size() && matchedCount < offset + pageSize; index++) {
            NotificationProperties notificationProperty = list.get(index);
            Logger2.logDebug(TAG, "getNotificationList: targetI=" + matchedCount + ". count=" + arrayList.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", srcVectorCount=" + list.size());
            boolean added = false;
            // Matching notifications before the offset are counted but not returned
            if (defaultFilter.matches(notificationProperty)) {
                matchedCount++;
                // matchedCount - 1 is the zero-based position of this match among all matches.
                if (matchedCount - 1 >= offset) {
                    Logger2.logTrace(TAG, "getNotificationList: adding key=" + notificationProperty.getPackageName());
                    arrayList.add(notificationProperty);
                    added = true;
                }
            }
            if (!added) {
                Logger2.logTrace(TAG, "getNotificationList: skipping key=" + notificationProperty.getPackageName());
            }
            Logger2.logDebug(TAG, "getNotificationList - extended details: " + Logger2.describe(NotificationUtils.toLogString(notificationProperty, false, this.addTimeZone)));
        }
        Logger2.logDebug(TAG, "getNotificationList: returning notifications. count=" + arrayList.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", srcVectorCount=" + list.size());
        return arrayList;
    }

    /**
     * The fallback filter is checked first, so a notification that fails both filters gets
     * FilterAndDismiss, and one that fails only the default filter gets FilterOnly.
     */
    public Decision getDecision(NotificationProperties notificationProperty) {
        Logger2.logDebug(TAG, "notification flags are " + notificationProperty.getNotificationFlags());
        if (!this.filterProvider.getFallbackFilter().matches(notificationProperty)) {
            return Decision.FilterAndDismiss;
        }
        if (!this.filterProvider.getDefaultFilter().matches(notificationProperty)) {
            return Decision.FilterOnly;
        }
        return Decision.DoNotFilter;
    }

    /**
     * Forwards the key to Host.launchNotification and does nothing else.
     */
    public void removeNotification(String notificationKey) {
        this.host.launchNotification(notificationKey);
    }

    /**
     * Wraps the action index and reply text in a NotificationActionInfo for the host, which
     * reports back through resultCallback.
     */
    public void performAction(String notificationKey, int actionId, boolean isWearable, String reply, ResultCallback resultCallback) {
        this.host.executeAction(notificationKey, isWearable, new NotificationActionInfo(actionId, reply), resultCallback);
    }

    /**
     * The decision uses the provider given to the constructor; the filterProvider and
     * contentFactory parameters feed only the debug description.
     */
    public void onNotificationPosted(NotificationProperties notificationProperty, NotificationFilterProvider filterProvider, NotificationContentFactory contentFactory, Context context) {
        Logger2.logDebug(TAG, "onNotificationPosted - extended details: " + Logger2.describe(NotificationUtils.toLogString(notificationProperty, true, this.addTimeZone)));
        String notificationKey = NotificationUtils.getNotificationKey(notificationProperty);
        Decision decision = getDecision(notificationProperty);
        boolean skip = decision != Decision.DoNotFilter;
        // Only notifications that fail the fallback filter go to host.addNotification, with the
        // key and hash computed by NotificationUtils.
        if (decision == Decision.FilterAndDismiss) {
            this.host.addNotification(notificationKey, notificationProperty, NotificationUtils.getNotificationHash(notificationProperty));
        }
        Logger2.logDebug(TAG, "onNotificationPosted: added " + Logger2.describe(notificationProperty) + ", time=" + notificationProperty.getPostTime() + ", skip=" + skip + " filter=" + decision);
        Logger2.logDebug(TAG, "onNotificationPosted: new notif: " + Logger2.describe(NotificationUtils.describeNotification(notificationProperty, notificationProperty.getRankingInfo(), filterProvider, contentFactory, context, true, this.addTimeZone)));
        if (!skip) {
            dispatchNotification(notificationProperty, true);
        }
    }

    public void onNotificationRemoved(NotificationProperties notificationProperty) {
        // Removals pass without running the filters and are subject only to the extras and self
        // checks in dispatchNotification.
        dispatchNotification(notificationProperty, false);
    }

    /**
     * Hands the key to the host's dismissal once silent dismissal has been granted.
     */
    public void onSilentDismissalGranted(String notificationKey) {
        Logger2.logDebug(TAG, "onSilentNotificationDismissalPermissionGranted, key:" + notificationKey);
        dismissNotification(notificationKey);
    }
}
