/*
 * Contract for running one notification action. onAction receives the notification, the chosen
 * action and a wearable flag, and reports the outcome as a boolean through ActionResultCallback.
 */
package com.taldevo.common.services.notifications;

import android.service.notification.StatusBarNotification;

public interface NotificationActionListener {
    void onAction(StatusBarNotification statusBarNotification, NotificationActionInfo notifAction, boolean isWearable, ActionResultCallback callback);

    interface ActionResultCallback {
        void onResult(boolean result);
    }
}
