/*
 * Turns a posted Android Notification into a MessagingStyleProperty snapshot. parse first checks
 * the template name in the extras, then lets NotificationCompat rebuild the MessagingStyle. It
 * maps each message and person into plain property objects, replacing nulls with empty strings or
 * false. It returns null whenever the notification is not a messaging-style one.
 */
package notification.messaging

import androidx.core.app.NotificationCompat
import androidx.core.app.Person

object MessagingStylePropertyFactory {
    private const val STYLE_TEMPLATE = "MessagingStyle"

    private fun toMessageProperty(message: NotificationCompat.MessagingStyle.Message): MessageProperty {
        return MessageProperty(
            message.timestamp, message.text?.toString() ?: "", toPersonProperty(
                message.person
            )
        )
    }

    /**
     * A null person yields an empty key, uri and name, and both flags false.
     */
    private fun toPersonProperty(person: Person?): PersonProperty {
        return PersonProperty(
            person?.key ?: "",
            person?.uri ?: "",
            person?.name?.toString() ?: "",
            person?.isBot ?: false,
            person?.isImportant ?: false
        )
    }

    fun parse(
        notification: android.app.Notification
    ): MessagingStyleProperty? {
        val template = notification.extras?.getCharSequence(
            android.app.Notification.EXTRA_TEMPLATE
        ) ?: return null

        // The template holds the style's class name, so match anywhere in it
        if (!template.toString().contains(STYLE_TEMPLATE)) {
            return null
        }

        val messagingStyle =
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification) ?: return null

        return MessagingStyleProperty(
            messagingStyle.conversationTitle?.toString() ?: "",
            messagingStyle.isGroupConversation,
            messagingStyle.messages.map { toMessageProperty(it) }.toTypedArray(),
            toPersonProperty(messagingStyle.user)
        )
    }
}
