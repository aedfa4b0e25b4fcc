package com.taldevo.common.services;

import com.taldevo.common.services.notifications.NotificationListener;

/**
 * The side of a notification listener that a client reaches: the binder interface it hands out.
 */
public interface NotificationBridge {
    NotificationListener getRemote();
}
