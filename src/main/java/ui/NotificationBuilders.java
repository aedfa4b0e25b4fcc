/*
 * Factory methods that produce NotificationCompat builders for the app's notifications. Each
 * starts from a base builder made by the given channel helper, with the app icon and the app name
 * as title. It then adds text, a tap intent and priority, and callers post the result under one of
 * the ID constants. Connecting and connected notifications also get a full-screen intent when
 * PermissionChecker reports visual media selected. Call notifications get a hang-up action only
 * when a disconnect intent is given and media is enabled.
 */
package ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.webphone.R;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.renriTro.data.Counter;

import app.permission.PermissionChecker;

public class NotificationBuilders {
    /**
     * Extra key under which the home intent carries a NotificationType value; as an enum it goes
     * in as a Serializable.
     */
    public static final String NOTIFICATION_TYPE_KEY = "notification_type_key";

    /**
     * Callers choose one ID per notification; DefaultServiceController posts the connect
     * notification under 101.
     */
    public static final int NOTIFICATION_ID_101 = 101;
    public static final int NOTIFICATION_ID_102 = 102;
    public static final int NOTIFICATION_ID_103 = 103;
    public static final int NOTIFICATION_ID_104 = 104;
    public static final int NOTIFICATION_ID_105 = 105;
    public static final int NOTIFICATION_ID_106 = 106;
    public static final int NOTIFICATION_ID_108 = 108;
    public static final int NOTIFICATION_ID_109 = 109;
    public static final int NOTIFICATION_ID_110 = 110;
    public static final int NOTIFICATION_ID_111 = 111;
    public static final int NOTIFICATION_ID_112 = 112;

    private static NotificationCompat.Builder createBaseBuilder(Context context, NotificationHelper notificationChannel) {
        // Every public builder starts here, so the icon and title are the same on all of them.
        return notificationChannel.createBuilder(context.getApplicationContext())
                                  .setSmallIcon(R.drawable.logo_notification)
                                  .setContentTitle(context.getString(R.string.app_name));
    }

    public static NotificationCompat.Builder createFileReceivedNotification(Context context, NotificationHelper notificationChannel,
                                                         Counter countNotification) {
        // A tap opens whichever home activity IntentFactory picks for this device, tagged with
        // FILE_RECEIVED.
        Intent intent = IntentFactory.createHomeIntent(context);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NotificationType.FILE_RECEIVED);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new file notification updates the
        // extras of one shared PendingIntent instead of creating another.
        PendingIntent intentSender = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT |
                                                                                   PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the notification on tap. The priority and defaults matter on
        // platforms before notification channels, where channel importance does not yet apply.
        return createBaseBuilder(context, notificationChannel)
                   .setContentText(countNotification.getMessage())
                   .setAutoCancel(true)
                   .setContentIntent(intentSender)
                   .setDefaults(Notification.DEFAULT_ALL)
                   .setPriority(Notification.PRIORITY_HIGH);
    }

    public static NotificationCompat.Builder createConnectingNotification(Context context, NotificationHelper notificationChannel,
                                                       String message, PendingIntent intentSender) {
        // The same PendingIntent serves as the tap target and, when allowed, as the full-screen
        // intent.
        return setHighPriorityIfEnabled(context, createBaseBuilder(context, notificationChannel)
                                                     .setContentText(message)
                                                     .setAutoCancel(true)
                                                     .setDefaults(Notification.DEFAULT_ALL)
                                                     .setPriority(Notification.PRIORITY_MAX)
                                                     .setCategory(Notification.CATEGORY_EVENT)
                                                     .setContentIntent(intentSender), intentSender);
    }

    /**
     * Identical to the connecting builder except for PRIORITY_HIGH instead of PRIORITY_MAX.
     */
    public static NotificationCompat.Builder createConnectedNotification(Context context, NotificationHelper notificationChannel,
                                                      String message, PendingIntent intentSender) {
        return setHighPriorityIfEnabled(context, createBaseBuilder(context, notificationChannel)
                                                     .setContentText(message)
                                                     .setAutoCancel(true)
                                                     .setDefaults(Notification.DEFAULT_ALL)
                                                     .setPriority(Notification.PRIORITY_HIGH)
                                                     .setCategory(Notification.CATEGORY_EVENT)
                                                     .setContentIntent(intentSender), intentSender);
    }

    public static NotificationCompat.Builder createCallNotification(Context context, NotificationHelper notificationChannel,
                                                 String message, PendingIntent intentSender,
                                                 PendingIntent disconnectIntent) {
        // Unlike the other builders, this sets no priority, defaults, category or auto-cancel, so
        // those keep the builder's own values.
        NotificationCompat.Builder builder = createBaseBuilder(context, notificationChannel)
                              .setContentIntent(intentSender)
                              .setContentText(message);
        FeatureSettings featureSettings = FeaturesFactory.getFeatures(context);

        // Both conditions are needed: with no disconnect intent, or with media disabled, the
        // notification has no hang-up button.
        if (disconnectIntent != null && featureSettings.isMediaEnabled()) {
            builder.addAction(android.R.drawable.ic_delete, context.getString(R.string.hangup), disconnectIntent);
        }

        return builder;
    }

    /**
     * Returns the builder unchanged unless PermissionChecker reports visual media selected. In
     * that case intentSender becomes a full-screen intent with the high-priority flag set, and a
     * null intentSender is passed through as is.
     */
    private static NotificationCompat.Builder setHighPriorityIfEnabled(Context context, NotificationCompat.Builder builder, @Nullable PendingIntent intentSender) {
        if (new PermissionChecker(context).isVisualMediaSelected()) {
            builder = builder.setFullScreenIntent(intentSender, true);
        }
        return builder;
    }
}
