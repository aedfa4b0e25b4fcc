package com.taldevo.common.services.notifications.content

import com.taldevo.common.services.notifications.NotificationProperties
import notification.messaging.MessageProperty
import notification.messaging.MessagingStyleProperty
import kotlin.math.ceil

class MessagingNotificationContent(private val default: NotificationFormatter = DefaultNotificationContent) :
    NotificationFormatter {
    companion object {
        // number of lines to show in the notification from a message
        const val MAX_LINES = 5

        // number of character per line that should be displayed
        const val CHARS_PER_LINE = 30
    }

    override fun getTitle(notificationProperty: NotificationProperties): String =
        notificationProperty.getNotificationStyle()?.conversationTitle
            .orEmpty()
            .ifBlank { default.getTitle(notificationProperty) }

    /**
     * Each newline-separated segment takes ceil(length / CHARS_PER_LINE) lines, and an empty
     * segment takes none. For example 45 chars, newline, 10 chars gives 2 + 1 = 3.
     */
    private fun countLines(line: String): Int =
        line.split('\n')
            .map { s ->
                ceil(s.length.toFloat() / CHARS_PER_LINE)
            }.sum()
            .toInt()

    private fun createMessageFormatter(isGroup: Boolean): (MessageProperty) -> String =
        { message: MessageProperty ->
            // In group mode the sender's name is prefixed,
            // unless the name or the message is blank
            if (isGroup && message.personProperty.name.isNotBlank() && message.text.isNotBlank()) {
                "${message.personProperty.name}: ${message.text}"
            } else {
                message.text
            }
        }

    /**
     * Keeps the newest messages that fit in MAX_LINES, in their array order. The newest message is
     * always kept, even if it alone exceeds the limit.
     */
    private fun selectMessageLines(messagingStyle: MessagingStyleProperty): List<String> {
        var lineCount = 0
        val messages = mutableListOf<String>()
        // Iterate from the last message to the first one
        for (i in messagingStyle.messages.size - 1 downTo 0) {
            val message = createMessageFormatter(messagingStyle.isGroupConversation)(messagingStyle.messages[i])
            val lines = countLines(message)
            // at least one message is needed
            if (messages.isNotEmpty() && lineCount + lines > MAX_LINES) {
                // notification is full
                return messages
            }
            // add the new message at the top
            messages.add(0, message)
            // update used lines
            lineCount += lines
        }
        return messages
    }

    override fun getText(notificationProperty: NotificationProperties): String {
        // No messaging style, or a blank joined result, falls back to the default extra text.
        val messagingStyle = notificationProperty.getNotificationStyle() ?: return default.getText(notificationProperty)

        return selectMessageLines(messagingStyle)
            .joinToString(separator = "\n")
            .ifBlank { default.getText(notificationProperty) }
    }
}
