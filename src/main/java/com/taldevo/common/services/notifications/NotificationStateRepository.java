package com.taldevo.common.services.notifications;

import app.log.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of the last flags seen for each channel id.
 */
public class NotificationStateRepository {
    private static final String TAG = "NotificationStateRepository";

    private static NotificationStateRepository instance = null;

    private NotificationStateRepository() { }

    private final Map<String, Integer> notificationStates = new HashMap<String, Integer>();

    public static NotificationStateRepository getInstance() {
        if (instance == null) {
            synchronized(NotificationStateRepository.class) {
                if (instance == null) {
                    instance = new NotificationStateRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Only reads and never records. Callers must call updateState to store the new flags. Returns
     * true when no flags are stored for the channel or when they differ.
     */
    public boolean isNewState(NotificationProperties notification) {
        boolean isNew = true;
        String channelId = notification.getChannelId();
        if (!notificationStates.containsKey(channelId)) {
            Logger2.logDebug(TAG, "isNewState: no prev state");
            return true;
        }
        Integer prevState = notificationStates.get(channelId);
        if (prevState == null) {
            Logger2.logDebug(TAG, "isNewState: prev state is null");
            return true;
        }

        isNew = notification.getFlags() != prevState;
        Logger2.logDebug(TAG, String.format("isNewState: comparing new(%s) to prev(%s), isNewState=%s", notification.getFlags(), prevState, isNew));
        return isNew;
    }

    public void removeState(NotificationProperties notification) {
        Logger2.logDebug(TAG, "removeState: " + notification.getChannelId());
        notificationStates.remove(notification.getChannelId());
    }

    public void updateState(NotificationProperties notification) {
        Logger2.logDebug(TAG, "updateState: " + notification.getChannelId());
        // Holds one entry per channel id, so a later notification on the same channel replaces the
        // earlier flags.
        notificationStates.put(notification.getChannelId(), notification.getFlags());
    }
}
