package com.taldevo.common.services.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

import notification.messaging.MessagingStyleProperty;

/**
 * Read access to one notification for filters, transforms and the policy. setSmallIcon and
 * setExtraKey make implementations mutable, so a shared instance can change for every holder.
 */
public interface NotificationProperties {
    boolean isOngoing();

    boolean isClearable();

    int getPriority();

    String getTitle();

    Uri getSoundUri();

    int getFlags();

    boolean isGroupSummary();

    CharSequence getText();

    boolean isGroup();

    boolean isDismissible();

    PendingIntent getContentIntent();

    long getPostTime();

    CharSequence[] getTextLines();

    String getShortcutId();

    boolean hasFlag(int flag);

    Bitmap getBitmap();

    boolean isAutoCancel();

    Icon getSmallIcon();

    void setSmallIcon(Icon icon);

    String getChannelId();

    int getColor();

    boolean isWearable();

    boolean isSticky();

    CharSequence getSubText();

    CharSequence getSummaryText();

    String getTemplate();

    Icon getAppIcon();

    String getAppName();

    String getCategory();

    String getContactName();

    String getExtraSubText();

    String getExtraText();

    String getExtraTitle();

    int getGroupAlertBehavior();

    String getGroupKey();

    int getId();

    int getImportance();

    String getKey();

    String getPackageName();

    String getPhoneNumber();

    String getPhoneNumberType();

    String getTag();

    NotificationType getType();

    List<Notification.Action> getActions();

    CharSequence getContentTitle();

    String getChannelName();

    Notification.Action[] getActionArray();

    Icon getLargeIcon();

    boolean hasExtras();

    boolean isVisibleToUser();

    MessagingStyleProperty getNotificationStyle();

    CharSequence getBigText();

    int getNotificationFlags();

    boolean isRead();

    long getUpdateTime();

    String getTicker();

    NotificationRank getRankingInfo();

    boolean isSecure();

    long when();

    @Nullable
    String getShortText();

    Boolean getCustomFlag();

    void setExtraKey(String key);

    /**
     * Values returned by getType().
     */
    enum NotificationType {
        Os,
        MissedCallGenerated;
    }
}
