package com.taldevo.notification;

import android.content.Context;

import com.taldevo.common.services.notifications.NotificationHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide holder of one NotificationHelper per channel id.
 */
public final class NotificationHelperManager {
    private static final NotificationHelperManager INSTANCE = new NotificationHelperManager();

    private final Map<String, NotificationHelper> helpers = new ConcurrentHashMap<>();

    private NotificationHelperManager() {
    }

    public static NotificationHelperManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the helper of this channel id, creating the channel the first time.
     */
    public NotificationHelper getOrCreateHelper(Context context, String channelId, String name, int importance,
                                                boolean showBadge, int smallIcon, boolean vibrate) {
        return helpers.computeIfAbsent(channelId, id -> {
            NotificationHelper helper = new NotificationHelper(context, id, name, importance, showBadge, smallIcon, vibrate);
            helper.createChannel();
            return helper;
        });
    }

    /** Null when the channel was never created. */
    public NotificationHelper getHelper(String channelId) {
        return helpers.get(channelId);
    }
}
