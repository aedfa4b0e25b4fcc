package notifications.style

import com.taldevo.common.services.notifications.NotificationProperties
import style.NotificationStyle

/** Tells a notification's style from its template name (the "android.template" extra). */
object StyleResolver {
    fun getStyle(notificationProperty: NotificationProperties): NotificationStyle {
        val template = notificationProperty.getTemplate().orEmpty()
        return when {
            template.endsWith("\$BigTextStyle") -> NotificationStyle.BigText
            template.endsWith("\$MessagingStyle") -> NotificationStyle.Messaging
            else -> NotificationStyle.Default
        }
    }
}
