package com.taldevo.common.services.notifications.content;

import com.taldevo.common.services.notifications.NotificationProperties;

import org.jetbrains.annotations.NotNull;

/**
 * NotificationFormatter - formats a notification
 */
public interface NotificationFormatter {
    /**
     * @param n notification to format
     * @return the title to show for the notification
     */
    @NotNull String getTitle(@NotNull NotificationProperties n);

    /**
     * @param n notification to use as source
     * @return the text to show for the notification
     */
    @NotNull String getText(@NotNull NotificationProperties n);
}
