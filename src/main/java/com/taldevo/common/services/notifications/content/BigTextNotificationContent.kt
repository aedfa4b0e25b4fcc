/*
 * Formats big-text notifications. The title always comes from the wrapped formatter, and the text
 * is the big text unless that is null or blank, when the wrapped formatter's text is used.
 */
package com.taldevo.common.services.notifications.content

import com.taldevo.common.services.notifications.NotificationProperties

class BigTextNotificationContent(
    private val default: NotificationFormatter = DefaultNotificationContent
) : NotificationFormatter {
    override fun getTitle(notificationProperty: NotificationProperties): String = default.getTitle(notificationProperty)

    override fun getText(notificationProperty: NotificationProperties) = notificationProperty.getBigText().orEmpty()
        .ifBlank { default.getText(notificationProperty) }
}
