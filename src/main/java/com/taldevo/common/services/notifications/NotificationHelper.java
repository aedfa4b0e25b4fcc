package com.taldevo.common.services.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * One notification channel: creates the channel with the system and builds and posts the
 * notifications that go to it. NotificationHelperManager keeps one per channel id.
 */
public final class NotificationHelper {
    private final Context context;
    private final String channelId;
    private final CharSequence name;
    private final int importance;
    private final boolean showBadge;
    private final int smallIcon;
    private final boolean vibrate;

    public NotificationHelper(Context context, String channelId, CharSequence name, int importance,
                              boolean showBadge, int smallIcon, boolean vibrate) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.name = name;
        this.importance = importance;
        this.showBadge = showBadge;
        this.smallIcon = smallIcon;
        this.vibrate = vibrate;
    }

    /**
     * Registers the channel with the system; registering it again only updates its name.
     */
    public void createChannel() {
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setShowBadge(showBadge);
        channel.enableVibration(vibrate);
        manager().createNotificationChannel(channel);
    }

    public NotificationCompat.Builder createBuilder(Context context) {
        return new NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon);
    }

    public void postNotification(int id, NotificationCompat.Builder builder) {
        manager().notify(id, builder.build());
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
