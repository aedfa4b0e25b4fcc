package style

/** The notification template kinds whose content is formatted differently. */
enum class NotificationStyle {
    BigText,
    Messaging,
    Default
}
