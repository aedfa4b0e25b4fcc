/*
 * Callbacks for share-feed user actions, which RenriTroAnalyticsReporter reports as analytics
 * events; only four take data: a notification type, a file count or a status string.
 */
package com.taldevo.webphone.renriTro.logic.analytics;

import ui.NotificationType;

public interface RenriTroTracker {

    void onRetry();

    void onFeedCleared();

    void onCopyText();

    void onCancelItem();

    void onOpenFile();

    void onNotificationShown(NotificationType type);

    void onMultiSelectRemove(int filesAmount);

    void onMultiSelectShare(int filesAmount);

    void onShareFile();

    void onExpiredItemsRemoved();

    void remove(String status);
}
