/*
 * Turns share-feed user actions into analytics events by passing a fixed event name to the
 * injected GuardedAnalyticsReporter, along with a map of string properties for a few actions. Each
 * callback makes exactly one reporter call, and the class keeps no state besides that reporter.
 * Multi-select remove and share report the same event name and differ only in the action property.
 */
package com.taldevo.webphone.renriTro.logic.analytics;

import com.taldevo.report.analytics.GuardedAnalyticsReporter;

import ui.NotificationType;

import java.util.HashMap;

public class RenriTroAnalyticsReporter implements RenriTroTracker {

    private static final String OPEN_FILE_EVENT = "share_feed_open_file";
    private static final String REMOVE_MESSAGE_EVENT = "share_feed_remove_message";
    private static final String SHARE_FILE_EVENT = "share_feed_share_file";
    private static final String COPY_TEXT_EVENT = "share_feed_copy_text";
    private static final String CANCEL_ITEM_EVENT = "share_feed_cancel_item";
    private static final String RETRY_EVENT = "share_feed_retry";
    private static final String FEED_CLEARED_EVENT = "feed_cleared";
    private static final String NOTIFICATION_SHOWN_EVENT = "notification_shown";
    private static final String EXPIRED_ITEMS_REMOVED_EVENT = "expired_items_removed";
    private static final String MULTI_SELECT_EVENT = "multi_select";
    /**
     * Property keys sent with the events below; TYPE_KEY and ACTION_KEY are public while the other
     * two stay private.
     */
    private static final String FILES_AMOUNT_KEY = "files_amount";
    private static final String STATUS_KEY = "status";
    public static final String TYPE_KEY = "type";
    public static final String ACTION_KEY = "action";

    private final GuardedAnalyticsReporter reporter;

    public RenriTroAnalyticsReporter(GuardedAnalyticsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onRetry() {
        reporter.trackEvent(RETRY_EVENT);
    }

    @Override
    public void onFeedCleared() {
        reporter.trackEvent(FEED_CLEARED_EVENT);
    }

    @Override
    public void onCopyText() {
        reporter.trackEvent(COPY_TEXT_EVENT);
    }

    @Override
    public void onCancelItem() {
        reporter.trackEvent(CANCEL_ITEM_EVENT);
    }

    @Override
    public void onOpenFile() {
        reporter.trackEvent(OPEN_FILE_EVENT);
    }

    @Override
    public void onNotificationShown(NotificationType notificationType) {
        // The anonymous HashMap holds one entry, the notification's label under TYPE_KEY; a null
        // notificationType throws NullPointerException here before anything is reported.
        reporter.trackEventWithProperties(NOTIFICATION_SHOWN_EVENT, new HashMap<String, String>() {{
            put(TYPE_KEY, notificationType.getLabel());
        }});
    }

    @Override
    public void onMultiSelectRemove(int filesAmount) {
        reporter.trackEventWithProperties(MULTI_SELECT_EVENT, new HashMap<String, String>() {{
            // The action value separates this from the share variant, and the count is sent as
            // decimal text, so 3 files becomes "3".
            put(ACTION_KEY, "remove");
            put(FILES_AMOUNT_KEY, String.valueOf(filesAmount));
        }});
    }

    @Override
    public void onMultiSelectShare(int filesAmount) {
        reporter.trackEventWithProperties(MULTI_SELECT_EVENT, new HashMap<String, String>() {{
            put(ACTION_KEY, "share");
            put(FILES_AMOUNT_KEY, String.valueOf(filesAmount));
        }});
    }

    @Override
    public void onShareFile() {
        reporter.trackEvent(SHARE_FILE_EVENT);
    }

    @Override
    public void onExpiredItemsRemoved() {
        reporter.trackEvent(EXPIRED_ITEMS_REMOVED_EVENT);
    }

    @Override
    public void remove(String status) {
        reporter.trackEventWithProperties(REMOVE_MESSAGE_EVENT, new HashMap<String, String>() {{
            // The status goes into the map unchanged; HashMap accepts null, so a null status is
            // stored as a null property value.
            put(STATUS_KEY, status);
        }});
    }
}
