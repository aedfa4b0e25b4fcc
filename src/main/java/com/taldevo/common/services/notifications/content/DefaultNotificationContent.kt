/*
 * Reads title and text directly from the notification's extra title and extra text, turning null
 * into an empty string; the other formatters fall back to it.
 */
package com.taldevo.common.services.notifications.content

import com.taldevo.common.services.notifications.NotificationProperties

object DefaultNotificationContent : NotificationFormatter {
    override fun getTitle(notificationProperty: NotificationProperties): String =
        notificationProperty.getExtraTitle().orEmpty()

    override fun getText(notificationProperty: NotificationProperties): String =
        notificationProperty.getExtraText().orEmpty()
}
