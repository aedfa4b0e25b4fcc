/*
 * Picks a formatter from the style the resolver reports. Big text and messaging styles get a new
 * formatter on each call, and every other style shares the default object.
 */
package com.taldevo.common.services.notifications.content

import com.taldevo.common.services.notifications.NotificationProperties
import style.NotificationStyle
import notifications.style.StyleResolver

class NotificationContentFactory(private val notificationStyleProvider: StyleResolver = StyleResolver) {
    fun createContent(notificationProperty: NotificationProperties): NotificationFormatter {
        return when (notificationStyleProvider.getStyle(notificationProperty)) {
            NotificationStyle.BigText -> BigTextNotificationContent()
            NotificationStyle.Messaging -> MessagingNotificationContent()
            else -> DefaultNotificationContent
        }
    }
}
