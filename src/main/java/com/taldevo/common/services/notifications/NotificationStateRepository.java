package com.taldevo.common.services.notifications;

import app.log.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of the last content hash seen for each notification key.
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
     * Only reads and never records. Callers must call updateState to store the new hash. Returns
     * true when no hash is stored for the key or when they differ.
     */
    public boolean isNewState(NotificationProperties notification) {
        boolean isNew = true;
        String key = notification.getKey();
        if (!notificationStates.containsKey(key)) {
            Logger2.logDebug(TAG, "isNewState: no prev state");
            return true;
        }
        Integer prevState = notificationStates.get(key);
        if (prevState == null) {
            Logger2.logDebug(TAG, "isNewState: prev state is null");
            return true;
        }

        isNew = notification.hashCode() != prevState;
        Logger2.logDebug(TAG, String.format("isNewState: comparing new(%s) to prev(%s), isNewState=%s", notification.hashCode(), prevState, isNew));
        return isNew;
    }

    public void removeState(NotificationProperties notification) {
        Logger2.logDebug(TAG, "removeState: " + notification.getKey());
        notificationStates.remove(notification.getKey());
    }

    public void updateState(NotificationProperties notification) {
        Logger2.logDebug(TAG, "updateState: " + notification.getKey());
        // Holds one entry per key, so a later post of the same notification replaces the earlier
        // hash.
        notificationStates.put(notification.getKey(), notification.hashCode());
    }
}
