/*
 * Describes a posted notification through read accessors over its flags, texts, icons, grouping,
 * channel, actions and ranking. Two setters, setSmallIcon and setExtraKey, change an instance.
 * NotificationPolicy and the package filters read it: getPackageName selects per-package
 * predicates and transforms, and hasExtras decides whether a notification is shown. getType
 * returns one of the two NotificationType values, Os or MissedCallGenerated.
 */
package com.taldevo.common.services.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

import notification.messaging.MessagingStyleProperty;

public interface NotificationProperties {
    boolean isOngoing();

    boolean isClearable();

    int getPriority();

    String getGroupId();

    Uri getSoundUri();

    int getFlags();

    boolean isGroupSummary();

    CharSequence getTickerText();

    boolean isGroup();

    boolean isDismissible();

    PendingIntent getContentIntent();

    long getPostTime();

    CharSequence[] getLines();

    String getSummary();

    boolean hasFlag(int flag);

    Bitmap getLargeIconBitmap();

    boolean isAutoCancel();

    boolean isAlertOnce();

    Icon getBubbleIcon();

    void setSmallIcon(Icon icon);

    String getChannelId();

    int getDefaults();

    boolean isNoisy();

    boolean isHeadsUpAllowed();

    CharSequence getTitleBig();

    CharSequence getSummaryText();

    String getSortKey();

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

    List<Notification.Action> getWearableActions();

    String getTemplate();

    String getChannelName();

    Notification.Action[] getActions();

    Icon getLargeIcon();

    boolean hasExtras();

    boolean isFullScreen();

    MessagingStyleProperty getNotificationStyle();

    CharSequence getInfoText();

    int getNotificationFlags();

    boolean isRead();

    
    String getBigText();

    /**
     * NotificationPolicy passes this ranking data on to NotificationUtils.describeNotification for
     * its debug description.
     */
    NotificationRank getRankingInfo();

    boolean isSecure();

    long when();


    /**
     * Returns a boxed Boolean, so a null value is possible and callers should handle it apart from
     * true and false.
     */
    Boolean getShowWhen();

    boolean hasCustomView();

    void setExtraKey(String key);

    enum NotificationType {
        Os,
        MissedCallGenerated;
    }
}
