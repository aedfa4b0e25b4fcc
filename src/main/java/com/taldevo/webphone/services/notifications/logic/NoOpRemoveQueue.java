/*
 * A remove queue that discards every batch it receives; it is used when the PC container feature
 * is off.
 */
package com.taldevo.webphone.services.notifications.logic;

import com.taldevo.common.services.notifications.NotificationProperties;
import ui.Consumer2;

public class NoOpRemoveQueue implements Consumer2<NotificationProperties[]> {
    @Override
    public void accept(NotificationProperties[] notificationIds) {
    }
}
