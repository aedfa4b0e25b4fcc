/*
 * Subclasses PublishQueue so that a notification reaches the inherited accept only when
 * toastFilter matches it; notifications that don't match are dropped here without any further
 * handling.
 */
package com.taldevo.webphone.services.notifications.logic

import android.content.Context
import com.taldevo.common.services.notifications.NotificationFilter
import com.taldevo.common.services.notifications.NotificationProperties

class ToastFilteringNotificationHandler(
    context: Context,
    passFilter: NotificationFilter,
    private val toastFilter: NotificationFilter,
) : PublishQueue(context, passFilter, toastFilter) {
    override fun accept(notificationProperty: NotificationProperties) {
        if (toastFilter.matches(notificationProperty)) {
            super.accept(notificationProperty)
        }
    }
}
