package com.taldevo.common.services.notifications;

/**
 * Has no members. Being final, it cannot be subclassed either.
 */
public final class NotificationHelper {
}
