package com.taldevo.common.services.notifications.content;

import com.taldevo.common.services.notifications.NotificationProperties;

import org.jetbrains.annotations.NotNull;

/**
 * NotificationFormatter - formats a notification
 */
public interface NotificationFormatter {
    /**
     * format a notification
     * @param n notification to format
     * @return formatted notification
     */
    @NotNull String format(@NotNull NotificationProperties n);

    /**
     * create a brief formatted notification for
     * {@link NotificationProperties}
     * @param n notification to use as source
     * @return brief representation of the notification
     */
    @NotNull String formatBrief(@NotNull NotificationProperties n);
}
